/*
 * Handles taps in ColumnListFragment's list. The depth is read from columnGroups, so only two
 * levels can be reached.
 */
package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import java.util.ArrayList;

class ColumnListItemListener implements AdapterView.OnItemClickListener {

	ColumnListFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4523, 4524});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnListItemListener(ColumnListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Read from allColumns, the list that the current adapter shows.
		ColumnEntity column = (ColumnEntity) ColumnListFragment.allColumnsOf(fragment).get(position);
		if (fragment.columnGroups.isEmpty()) {
			// 第一级：进入它的下级栏目
			fragment.columnGroups.add(new ArrayList<ColumnEntity>(ColumnListFragment.allColumnsOf(fragment)));
			ColumnListFragment.namesOf(fragment).add(column.getResourceName());
			ColumnListFragment.setColumnIdOf(fragment, column.getResourceId());
			fragment.refresh();
		} else {
			// 第二级：打开栏目的信息列表
			Intent intent = new Intent(fragment.getActivity(), WrapFragmentActivity.class);
			intent.putExtra("from", "classify");
			intent.putExtra("classifyEntity", column);
			fragment.startActivity(intent);
		}
	}

}
