package com.eldero.android.product.components.interaction.report.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ReportFragmentHandler extends Handler{
    ReportFragment owner;

    static {
        fixHelper.fixfunc(new int[]{8518, 8519});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ReportFragmentHandler(ReportFragment fragment){
        this.owner = fragment;
    }

    @Override
    public native void handleMessage(Message msg);
}
