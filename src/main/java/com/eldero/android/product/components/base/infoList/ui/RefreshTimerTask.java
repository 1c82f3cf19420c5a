/*
 * A TimerTask that, when it runs on the timer's thread, posts an empty message with what 0 to its
 * MessageHandler. The handling itself then happens on the handler's thread.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

import java.util.TimerTask;

/**
 * 延迟执行的任务
 *
 */
class RefreshTimerTask extends TimerTask {

    MessageHandler owner;

    static {
        fixHelper.fixfunc(new int[]{1555, 1556});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    RefreshTimerTask(MessageHandler owner) {
        this.owner = owner;
    }

    /**
     * @see java.util.TimerTask#run()
     */
    @Override
    public void run() {
        owner.sendEmptyMessage(0);
    }

}
