package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ShopSubmitAddClickListener implements View.OnClickListener {

	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2761, 2762});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopSubmitAddClickListener(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public native void onClick(View v);
}
