/*
 * Logout click: clears the saved user for the fragment's current user type, sets the static login
 * flag false, then reruns the fragment's onResume so it refreshes.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.view.View;

import com.eldero.android.product.components.base.user.model.UserModel;

/**
 * 退出登录：清除本地保存的登录用户
 */
class ExitClickListener implements View.OnClickListener {
    final MyShopFragment fragment;

    ExitClickListener(MyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads fragment.userInfo, so it must be non-null when clicked.
        new UserModel(fragment.getActivity()).clearUserInfo(fragment.userInfo.getType());
        UserModel.isLoggedIn = false;
        fragment.onResume();
    }
}
