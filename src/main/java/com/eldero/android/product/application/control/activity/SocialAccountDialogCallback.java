/*
 * Button callback for the unbind dialog of SocialAccountBindActivity: positive removes the account
 * of the activity's current platform and redraws the account list, while negative only closes the
 * dialog.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

/**
 * 弹出窗回调
 */
class SocialAccountDialogCallback extends MaterialDialog.ButtonCallback {
    
    SocialAccountBindActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2481, 2482, 2483});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
    
    /** 
     * 初始化弹出窗回调
     * @param activity 账户绑定界面
     */
    SocialAccountDialogCallback(SocialAccountBindActivity activity) {
        this.activity = activity;
    }

    /**
     * 弹出窗右侧按钮点击响应 
     * @param dialog 对话框
     */
    @Override
    public void onPositive(MaterialDialog dialog) {
        // Acts on whatever activity.platform holds now. The item click set that field just before
        // opening this dialog, so it must keep the same platform while the dialog is open.
        activity.platform.removeAccount();
        activity.refreshAccounts();
    }
    
    /**
     * 弹出窗左侧按钮点击响应 
     * @param dialog 对话框
     */
    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

}
