package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ShopAddPlaceHandler extends Handler{

	ShopAddPlace addPlace;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{4282, 4283});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopAddPlaceHandler(ShopAddPlace addPlace) {
		super();
		this.addPlace = addPlace;
	}

	@Override
	public native void handleMessage(Message msg);
}
