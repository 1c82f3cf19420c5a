/*
 * Handles pull-to-refresh: it marks the fragment as refreshing, sets pageNo back to 1 and requests
 * that page with the current filters. SaleHandler then replaces the contents of saleList and
 * clears the flags.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class SaleRefreshListener implements SingleLayoutListView.OnRefreshListener {
    final SaleListFragment fragment;

    SaleRefreshListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.isLoadMore = false;
        fragment.isRefresh = true;
        fragment.pageNo = 1;
        fragment.saleApi.loadGoodsList(fragment.handler, fragment.pageNo, fragment.classifyFilter, fragment.placeFilter, fragment.orderFilter);
    }
}
