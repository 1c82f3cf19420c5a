package com.eldero.android.product.components.independent.sale.control.fragment;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final MyShopFragment fragment;

    LoginClickListener(MyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
