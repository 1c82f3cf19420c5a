package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

class ShopSubmitHandler extends Handler {

	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2848, 2849});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopSubmitHandler(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public native void handleMessage(Message msg);
}
