/*
 * Takes the column list that ColumnManager posts for a ColumnListFragment, copies it in place into
 * the fragment's allColumns and redraws the list.
 */
package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import java.util.ArrayList;

class ColumnListHandler extends Handler {

	ColumnListFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4555, 4556});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnListHandler(ColumnListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ColumnListFragment.allColumnsOf(fragment).clear();
		// msg.obj must be a non-null list of ColumnEntity. Copying into the existing list keeps
		// the fragment's own list object.
		ColumnListFragment.allColumnsOf(fragment).addAll((ArrayList<ColumnEntity>) msg.obj);
		ColumnListFragment.refreshView(fragment);
	}

}
