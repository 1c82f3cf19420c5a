package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class UserCommonUpdatePassTextWatcher implements TextWatcher {

	UserCommonUpdatePass activity;

	// 注册由原生层实现的方法
	static {
		fixHelper.fixfunc(new int[]{2558, 2559, 2560, 2561});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	UserCommonUpdatePassTextWatcher(UserCommonUpdatePass activity){
		this.activity = activity;
	}
	@Override
	public native void onTextChanged(CharSequence s, int start, int before, int count);
	
	@Override
	public native void beforeTextChanged(CharSequence s, int start, int count, int after);
	
	@Override
	public native void afterTextChanged(Editable s);

}
