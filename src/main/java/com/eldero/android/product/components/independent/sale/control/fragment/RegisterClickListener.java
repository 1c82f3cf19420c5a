/*
 * Opens a registration screen chosen by the login screen in use: UserCommonRegister when
 * UserModel.loginScreen returns UserCommonLogin, and UserPhoneRegisterOne otherwise. The hosting
 * activity's class name goes in the "tragetName" extra.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserCommonRegister;
import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterOne;
import com.eldero.android.product.components.base.user.model.UserModel;

class RegisterClickListener implements View.OnClickListener {
    final MyShopFragment fragment;

    RegisterClickListener(MyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 邮箱登录用邮箱注册，其余用手机注册
        Class<?> screen = UserModel.loginScreen(fragment.getActivity()) == UserCommonLogin.class
                ? UserCommonRegister.class : UserPhoneRegisterOne.class;
        Intent register = new Intent(fragment.getActivity(), screen);
        register.putExtra("tragetName", fragment.getActivity().getClass().getName());
        // 注册后登录的是手机账号，与登录界面的注册一样
        UserGroupLogin.loginFromThirdParty = true;
        fragment.startActivity(register);
    }
}
