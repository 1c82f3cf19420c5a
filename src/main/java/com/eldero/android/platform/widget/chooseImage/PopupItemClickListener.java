package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    MultImageSelectActivity activity;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{6849, 6850});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PopupItemClickListener(MultImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
