package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class ShopSubmitTextWatcher implements  TextWatcher {


	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2724, 2725, 2726, 2727});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopSubmitTextWatcher(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public  native void afterTextChanged(Editable editable);

	@Override
	public native void beforeTextChanged(CharSequence s, int start, int count, int after);

	@Override
	public native void onTextChanged(CharSequence s, int start, int before, int count) ;
}
