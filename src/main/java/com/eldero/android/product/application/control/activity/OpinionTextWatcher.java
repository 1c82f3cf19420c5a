package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * 文字输入监听
 */
 class OpinionTextWatcher implements TextWatcher {
	 
	 Opinion opinion;

	 static {
		 fixHelper.fixfunc(new int[]{2535, 2536, 2537, 2538});
		 if (Build.VERSION.SDK_INT <= 0) {
			 Exists2.class.toString();
		 }
	 }
	 
	 OpinionTextWatcher(Opinion opinion){
		 this.opinion = opinion;
	 }

	@Override
	public native void afterTextChanged(Editable s);

	@Override
	public native void beforeTextChanged(CharSequence s, int start, int count,
								  int after);

	@Override
	public native void onTextChanged(CharSequence s, int start, int before, int count);
}
