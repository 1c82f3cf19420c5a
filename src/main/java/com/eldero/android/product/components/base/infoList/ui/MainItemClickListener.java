package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class MainItemClickListener implements AdapterView.OnItemClickListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1492, 1493});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainItemClickListener(InfoListFragment owner) {
		this.owner = owner;
	}

	@Override
	public native void onItemClick(AdapterView<?> parent, View view,int position, long id);
}
