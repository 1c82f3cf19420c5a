package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class OpinionSecondClickListener implements View.OnClickListener {
	Opinion opinion ;

	static {
		fixHelper.fixfunc(new int[]{1749, 1750});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	OpinionSecondClickListener(Opinion opinion){
		this.opinion = opinion;
	}

	@Override
	public native void onClick(View v);
}
