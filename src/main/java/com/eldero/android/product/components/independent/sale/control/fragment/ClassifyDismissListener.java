/*
 * When the category dropdown is dismissed, this also dismisses the shared mask popup, so the two
 * close together.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.widget.PopupWindow;

class ClassifyDismissListener implements PopupWindow.OnDismissListener {
    final SaleListFragment fragment;

    ClassifyDismissListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.classifyPopup.dismiss();
        fragment.maskPopup.dismiss();
    }
}
