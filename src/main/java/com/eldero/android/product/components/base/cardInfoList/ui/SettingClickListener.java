/*
 * Click handler for the settings button in the card list's top bar. It keeps a reference to the
 * fragment, but its onClick does nothing.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * 
 * 设置按钮监听器
 * 
 */
class SettingClickListener implements View.OnClickListener{

	CardListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{2705, 2706});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	SettingClickListener(CardListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
