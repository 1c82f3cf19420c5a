/*
 * Receives ReaderDataLoader's replies for the detail screen on the Looper of the thread that built
 * it (the UI thread, in initData) and updates the activity directly through its package-private
 * fields.
 */
package com.eldero.android.product.components.independent.reader.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.components.independent.reader.model.service.ReaderDataLoader;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderBookInfo;

import java.util.ArrayList;

/**
 * UI线程
 */
class ReaderDetailHandler extends Handler {
    final ReaderDetailActivity activity;

    ReaderDetailHandler(ReaderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A detail reply installs the list, hides the spinner and fills the views; msgNoData only
        // hides the spinner, leaving details and the download listener unset.
        if (msg.what == ReaderDataLoader.msgBookList) {
            activity.bookInfos = (ArrayList<ReaderBookInfo>) msg.obj;
            activity.loadingBar.setVisibility(View.GONE);
            activity.fillBookInfo();
        } else if (msg.what == ApiCallback.msgNoData) {
            activity.loadingBar.setVisibility(View.GONE);
        }
    }
}
