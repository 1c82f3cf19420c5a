/*
 * Applies each result message from the blog model to BlogListFragment. Cached rows (123) are
 * appended and then switch on the list listeners. A server page (111) replaces the list or, during
 * load-more, extends it. A failure rolls back only a load-more page. After every message it ends
 * the list view's refresh and load-more states, clears the loading flags, refreshes the adapter
 * and toggles the no-data view.
 */
package com.eldero.android.product.components.interaction.blog.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;
import com.eldero.android.product.jni.ApiCallback;

import java.util.ArrayList;

/**
 * 微博Handler
 * 
 */
class BlogListHandler extends Handler {
	
	BlogListFragment fragment;

	// native 方法的实现由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{7938, 7939});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	BlogListHandler(BlogListFragment fragment) {
		this.fragment=fragment;
	}

	// 123 本地缓存，111 服务器的一页（刷新时替换，加载更多时接在后面），requestFailed 失败（缓存保留）
	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		SingleLayoutListView listView = BlogListFragment.blogListViewOf(fragment);
		ArrayList<BlogEntity> blogs = BlogListFragment.blogsOf(fragment);
		if (msg.what == 111) {
			ArrayList<BlogEntity> page = (ArrayList<BlogEntity>) msg.obj;
			BlogListFragment.setPageBlogsOf(fragment, page);
			if (!fragment.isLoadingMore) {
				blogs.clear();
			}
			blogs.addAll(page);
			// A short page turns load-more off. If pageSize were 20, a page of 12 disables it and
			// a page of 20 keeps it on.
			listView.setCanLoadMore(page.size() >= ApiCallback.pageSize);
		} else if (msg.what == 123) {
			blogs.addAll((ArrayList<BlogEntity>) msg.obj);
		} else if (msg.what == ApiCallback.requestFailed && fragment.isLoadingMore) {
			BlogListFragment.decrementCurrentPage(fragment);
		}
		// Every message, success or failure, ends the loading state, so the fragment accepts the
		// next request.
		BlogListFragment.setIsLoadingOf(fragment, false);
		fragment.isLoadingMore = false;
		fragment.isRefreshing = false;
		listView.onRefreshComplete();
		listView.onLoadMoreComplete();
		((BaseAdapter) ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
		// The no-data view shows whenever the list is empty after the update, an empty cache
		// included.
		BlogListFragment.noDataLayoutOf(fragment).setVisibility(blogs.isEmpty() ? View.VISIBLE : View.GONE);
		if (msg.what == 123) {
			BlogListFragment.attachListeners(fragment);
		}
	}
}
