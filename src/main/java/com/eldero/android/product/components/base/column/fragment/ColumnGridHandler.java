/*
 * Receives the column list that ColumnManager posts for a ColumnGridFragment and pushes it into
 * that fragment. It hides the spinner, clears the refreshing flag, replaces the lists and rebuilds
 * the grid.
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

class ColumnGridHandler extends Handler {

	ColumnGridFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4401, 4402});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnGridHandler(ColumnGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a non-null ArrayList of ColumnEntity. The cast is unchecked, so any
		// other type fails at the first use.
		ArrayList<ColumnEntity> columns = (ArrayList<ColumnEntity>) msg.obj;
		ColumnGridFragment.progressBarOf(fragment).setVisibility(View.GONE);
		ColumnGridFragment.setRefreshingOf(fragment, false);
		ColumnGridFragment.allColumnsOf(fragment).clear();
		ColumnGridFragment.allColumnsOf(fragment).addAll(columns);
		ColumnGridFragment.setDisplayColumnsOf(fragment, columns);
		ColumnGridFragment.refreshGrid(fragment);
	}
}
