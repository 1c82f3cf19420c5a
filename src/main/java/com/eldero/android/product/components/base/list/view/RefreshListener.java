/*
 * Load-more callback from the list widget that moves the fragment to its next page and requests
 * it.
 */
package com.eldero.android.product.components.base.list.view;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class RefreshListener implements SingleLayoutListView.OnLoadMoreListener {
    InfoListFragment fragment;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{851, 852});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    RefreshListener(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 滚到底或点击底部：搜索下一页
     */
    @Override
    public void onLoadMore() {
        // The page is incremented before the request. If page 2 fails, ListHandler steps back to
        // 1, and the next load-more asks for page 2 again.
        fragment.currentPage++;
        fragment.loadData();
    }
}
