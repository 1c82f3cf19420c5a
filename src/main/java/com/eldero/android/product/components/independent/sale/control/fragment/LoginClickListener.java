/*
 * Starts the login screen that UserModel.loginScreen picks for the hosting activity, and puts that
 * activity's class name in the "tragetName" extra.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.base.user.model.UserModel;

class LoginClickListener implements View.OnClickListener {
    final MyShopFragment fragment;

    LoginClickListener(MyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent login = new Intent(fragment.getActivity(), UserModel.loginScreen(fragment.getActivity()));
        login.putExtra("tragetName", fragment.getActivity().getClass().getName());
        fragment.startActivity(login);
    }
}
