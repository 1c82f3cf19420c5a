/*
 * Handles the back button of ColumnListFragment, which keeps a stack of parent lists in
 * columnGroups and a matching stack of titles in names. When a level has been entered, it pops one
 * of each and shows the parent list again from the saved copy, without sending a new request. At
 * the top level it opens the left menu inside SlideMenuActivity, or otherwise finishes the
 * activity.
 */
package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import java.util.ArrayList;

class ColumnListBackListener implements View.OnClickListener {

	ColumnListFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4298, 4299});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnListBackListener(ColumnListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!fragment.columnGroups.isEmpty()) {
			// 回到上一级
			ArrayList<ColumnEntity> parent = fragment.columnGroups.remove(fragment.columnGroups.size() - 1);
			ColumnListFragment.namesOf(fragment).remove(ColumnListFragment.namesOf(fragment).size() - 1);
			// The saved list cannot be empty, because it was pushed when one of its items was
			// tapped. columnId is taken from its first item's parid.
			ColumnListFragment.setColumnIdOf(fragment, parent.get(0).getParid());
			ColumnListFragment.allColumnsOf(fragment).clear();
			ColumnListFragment.allColumnsOf(fragment).addAll(parent);
			ColumnListFragment.refreshView(fragment);
		} else if (fragment.getActivity() instanceof SlideMenuActivity) {
			((SlideMenuActivity) fragment.getActivity()).showLeftMenu();
		} else {
			fragment.getActivity().finish();
		}
	}

}
