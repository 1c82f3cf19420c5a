/*
 * Handles a tap on the area label: it hides the mask popup, then SaleListFragment.showPlacePopup
 * reopens the mask with the area dropdown.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.view.View;

class PlaceClickListener implements View.OnClickListener {
    final SaleListFragment fragment;

    PlaceClickListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.maskPopup.dismiss();
        fragment.showPlacePopup();
    }
}
