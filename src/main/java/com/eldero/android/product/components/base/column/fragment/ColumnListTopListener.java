/*
 * Opens the right menu of the hosting SlideMenuActivity when the top button of ColumnListFragment
 * is pressed. That button is visible only when the fragment sits in that activity, which keeps the
 * cast valid.
 */
package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class ColumnListTopListener implements View.OnClickListener {

	ColumnListFragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4284, 4285});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ColumnListTopListener(ColumnListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((SlideMenuActivity) fragment.getActivity()).showRightMenu();
	}

}
