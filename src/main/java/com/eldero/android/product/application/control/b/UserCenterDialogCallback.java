/*
 * One callback for two UserCenterFragment dialogs: the button methods serve the logout
 * confirmation and onSelection serves the settings list. Logout clears the stored user for the
 * current user's type, clears the static logged-in flag and redraws the user section.
 */
package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.base.version.VersionChecker;

class UserCenterDialogCallback extends MaterialDialog.ButtonCallback implements MaterialDialog.ListSelectCallback {
    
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
        // Relies on userInfoOf being non-null; refreshUserInfo hides the logout button whenever it
        // finds no stored user.
        UserCenterFragment.userModelOf(fragment).clearUserInfo(UserCenterFragment.userInfoOf(fragment).getType());
        UserModel.isLoggedIn = false;
        fragment.refreshUserInfo();
    }
    
    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

    /**
     * 设置：0 打开、1 关闭无图模式，2 检查更新
     */
    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        if (which == 2) {
            // Row 2 only starts a version check and leaves the stored setting unchanged.
            VersionChecker.getInstance().check("about", fragment.getActivity(), null);
        } else {
            // Writes the same config_info key the fragment reads to preselect the row, and commit
            // saves it at once.
            fragment.getActivity().getSharedPreferences("config_info", Context.MODE_PRIVATE).edit()
                    .putBoolean("issetting_saveflowopen", which == 0).commit();
        }
        return true;
    }

}
