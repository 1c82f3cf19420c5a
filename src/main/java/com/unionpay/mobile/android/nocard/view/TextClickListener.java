package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class TextClickListener implements View.OnClickListener {
	SmsCodeView owner;
	String name;

	static {
		fixHelper.fixfunc(new int[] { 3551, 3552 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	TextClickListener(SmsCodeView owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public final native void onClick(View v);
}
