package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * 
 * 卡片item监听
 * 
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	CardListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{2744, 2745});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ItemClickListener(CardListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	}

}
