/*
 * Timer task that only sends empty message 100 to its handler; startPolling schedules it every 40
 * ms after a 40 ms delay.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import android.os.Handler;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final ResourceManager manager;
    final Handler handler;

    ProgressTimerTask(ResourceManager manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void run() {

        handler.sendEmptyMessage(100);
    }

}
