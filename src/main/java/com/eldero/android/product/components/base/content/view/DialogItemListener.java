package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

class DialogItemListener implements MaterialDialog.ListSelectCallback {
    DialogOpenListener listener;

    static {
        fixHelper.fixfunc(new int[]{3, 4});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DialogItemListener(DialogOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public native boolean onSelection(MaterialDialog materialdialog, View view, int paramInt, CharSequence charSequence);
}
