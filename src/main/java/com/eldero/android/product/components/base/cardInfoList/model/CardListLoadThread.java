package com.eldero.android.product.components.base.cardInfoList.model;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

/**
 * 
 * 加载卡片信息列表
 * 
 */
class CardListLoadThread extends Thread{

	String resId;
	
	CardListModel loader;

	static {
		fixHelper.fixfunc(new int[]{6139, 6140});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	CardListLoadThread(CardListModel loader,String resId) {
		this.loader = loader;
		this.resId = resId;
	}
	
	@Override
	public native void run();
}
