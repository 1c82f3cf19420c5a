package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.base.user.model.UserModel;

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

    /**
     * 确认退出：清除本地保存的登录用户
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        UserCenterFragment.access$000(fragment).clearUserInfo(UserCenterFragment.access$100(fragment).getType());
        UserModel.isLoggedIn = false;
        fragment.refreshUserInfo();
    }
    
    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

}
