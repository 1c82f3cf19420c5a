/*
 * Click listener that, on a click of the view it is set on, makes InfoListFragment load its list
 * again from the first page.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class MainClickListener implements View.OnClickListener {
	InfoListFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1040, 1041});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	MainClickListener(InfoListFragment owner) {
		this.owner = owner;
	}

	/**
	 * The clicked view is ignored, so one instance can serve several views.
	 */
	@Override
	public void onClick(View v) {
		// 点击空白页重新加载
		owner.loadFirstPage();
	}
}
