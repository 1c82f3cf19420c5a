package com.eldero.android.product.components.independent.sale.control.fragment;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final MyShopFragment fragment;

    RegisterClickListener(MyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
