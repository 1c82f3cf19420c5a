package com.eldero.android.product.components.base.infolist.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class ItemClickListener implements AdapterView.OnItemClickListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{7370, 7371});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ItemClickListener(InfoListFragment fragment) {
		owner = fragment;
	}

	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position,
			long id);
}
