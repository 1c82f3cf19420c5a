package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

class DownloadThread extends Thread {
    String url;
    int pageIndex;
    int pageSize;
    Handler handler;
    DownloadTask task;

    static {
        fixHelper.fixfunc(new int[]{7522, 7523});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DownloadThread(DownloadTask task, String url, int pageIndex,
                   int pageSize, Handler handler) {
        this.task = task;
        this.url = url;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.handler = handler;
    }

    @Override
    public native void run();
}
