package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.os.Build;
import android.widget.AdapterView;

import com.ali.fixHelper;

class DelayedItemClick implements Runnable {
    PopupItemClickListener listener;
    int position;
    AdapterView parent;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{6840, 6841});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DelayedItemClick(PopupItemClickListener popupItemClickListener, int position, AdapterView parent) {
        this.listener = popupItemClickListener;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public native void run();
}
