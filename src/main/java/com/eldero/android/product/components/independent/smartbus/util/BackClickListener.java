/*
 * Routes clicks on the title bar's back area to the activity's onBackPressed. The toolbar button
 * and the back key therefore both end in the navigator.
 */
package com.eldero.android.product.components.independent.smartbus.util;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class BackClickListener implements View.OnClickListener {

	/**
	 * Set once by the constructor; onClick dereferences it.
	 */
	BNavigatorActivity activity;

	// 绑定本类native方法的实现
	static {
		fixHelper.fixfunc(new int[]{7497, 7498});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	BackClickListener(BNavigatorActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
