/*
 * When the area dropdown closes, this dismisses it and the shared mask popup so both disappear
 * together.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.widget.PopupWindow;

class PlaceDismissListener implements PopupWindow.OnDismissListener {
    final SaleListFragment fragment;

    PlaceDismissListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.placePopup.dismiss();
        fragment.maskPopup.dismiss();
    }
}
