/*
 * Receives InfoListController's reply on the thread whose looper the handler is bound to, then
 * updates the fragment's list, paging flags and footer. Each message first clears the in-flight
 * flag and finishes the footer's loading state, whether it reports success or failure.
 */
package com.eldero.android.product.components.base.list.view;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.list.data.InfoListController;

import java.util.ArrayList;

class ListHandler extends android.os.Handler {
    InfoListFragment fragment;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{783, 784});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ListHandler(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message message) {
        // Reset before anything else, so a new search is allowed again even after a failure.
        fragment.isSearching = false;
        fragment.listView.onLoadMoreComplete();
        // what equals requestCode only when the reply parsed fully. Any other value, such as
        // REQUEST_FAIL, is a failure.
        if (message.what == InfoListController.requestCode) {
            // 搜索结果：第一页替换列表，以后的页接在后面；满一页才可能还有下一页
            ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) message.obj;
            if (fragment.currentPage == 1) {
                fragment.dataList.clear();
            }
            fragment.dataList.addAll(list);
            fragment.isLoaded = true;
            // For example, with pageSize 20, a reply of 20 items enables load-more and a reply of
            // 7 disables it.
            fragment.hasMoreData = list.size() >= fragment.pageSize;
            fragment.listView.setLoadFailed(false);
            fragment.listView.setCanLoadMore(fragment.hasMoreData);
            fragment.adapter.notifyDataSetChanged();
        } else if (fragment.currentPage > 1) {
            // 加载下一页失败：退回页码，底部提示点击重试
            fragment.currentPage--;
            fragment.listView.setLoadFailed(true);
        }
        // Runs for every message, so the progress view is always hidden once a reply arrives.
        fragment.showNoData();
    }

}
