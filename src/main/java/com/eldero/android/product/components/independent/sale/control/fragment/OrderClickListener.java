/*
 * Handles a tap on the sort label: it hides the shared mask popup, then
 * SaleListFragment.showOrderPopup opens the sort dropdown.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.view.View;

class OrderClickListener implements View.OnClickListener {
    final SaleListFragment fragment;

    OrderClickListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.maskPopup.dismiss();
        fragment.showOrderPopup();
    }
}
