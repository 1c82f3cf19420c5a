package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

class UserCenterDialogCallback extends MaterialDialog.ButtonCallback {
    
    UserCenterFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{8150, 8151, 8152});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
    
    UserCenterDialogCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onPositive(MaterialDialog dialog);
    
    @Override
    public native void onNegative(MaterialDialog dialog);

}
