/*
 * When the sort dropdown closes, this dismisses it and the shared mask popup together, the same
 * way the category and area dismiss listeners do.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.widget.PopupWindow;

class OrderDismissListener implements PopupWindow.OnDismissListener {
    final SaleListFragment fragment;

    OrderDismissListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.orderPopup.dismiss();
        fragment.maskPopup.dismiss();
    }
}
