/*
 * Asks for the next page when the list view wants more items. It marks the fragment as loading
 * more, raises pageNo and keeps the three current filters. SaleHandler later clears the flags, and
 * it lowers pageNo again if the page comes back empty or the request fails.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class LoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {
    final SaleListFragment fragment;

    LoadMoreListener(SaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.isLoadMore = true;
        fragment.isRefresh = false;
        fragment.pageNo += 1;
        fragment.saleApi.loadGoodsList(fragment.handler, fragment.pageNo, fragment.classifyFilter, fragment.placeFilter, fragment.orderFilter);
    }
}
