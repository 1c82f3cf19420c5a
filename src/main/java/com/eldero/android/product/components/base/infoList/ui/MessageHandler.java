package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * 消息处理器
 */
class MessageHandler extends Handler {

    InfoListFragment2 owner;

    static {
        fixHelper.fixfunc(new int[]{1557, 1558});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    MessageHandler(InfoListFragment2 owner) {
        this.owner = owner;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public native void handleMessage(Message msg);

}
