/*
 * Passes on a row chosen in the sort dropdown: it hides the mask popup, then
 * SaleListFragment.onOrderSelected sets the sort label and filter and reloads the first page.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import com.eldero.android.product.components.independent.sale.spinner.ItemListAdapter;

class OrderSelectListener implements ItemListAdapter.OnItemSelectListener {
    final SaleListFragment fragment;

    OrderSelectListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position)
    {
        this.fragment.maskPopup.dismiss();
        this.fragment.onOrderSelected(position);
    }
}
