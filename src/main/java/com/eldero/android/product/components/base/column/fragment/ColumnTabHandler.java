/*
 * Receives the sub-column list that ColumnManager posts for a ColumnTabFragment, stores it in the
 * fragment, and then either builds the tabs or shows the no-data view.
 */
package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.view.View;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import java.util.ArrayList;

/**
 * 栏目tabfragment的handler
 */
class ColumnTabHandler extends Handler {

	ColumnTabFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4319, 4320});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnTabHandler(ColumnTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// 下级栏目读出后生成标签页
		ArrayList<ColumnEntity> columns = (ArrayList<ColumnEntity>) msg.obj;
		ColumnTabFragment.progressBarOf(fragment).setVisibility(View.GONE);
		ColumnTabFragment.setRefreshingOf(fragment, false);
		ColumnTabFragment.allColumnsOf(fragment).clear();
		ColumnTabFragment.allColumnsOf(fragment).addAll(columns);
		// displayColumns becomes the received list itself, and that is the list the pager adapter
		// reads.
		ColumnTabFragment.setDisplayColumnsOf(fragment, columns);
		if (columns.size() > 0) {
			// Tabs are built only while the fragment is added, because setupTabs needs its child
			// fragment manager and its activity. A reply that arrives after the fragment is
			// detached only updates the lists.
			if (fragment.isAdded()) {
				ColumnTabFragment.setupTabs(fragment);
			}
		} else {
			ColumnTabFragment.noDataLayoutOf(fragment).setVisibility(View.VISIBLE);
		}
	}
}
