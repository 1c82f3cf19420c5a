/*
 * Click listener on the photo viewer's back area that calls finish on VipChat_Photo, returning to
 * the screen that opened it.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/** 监听返回按钮的点击 */
class PhotoBackClickListener implements View.OnClickListener {
	VipChat_Photo photoView = null;

	static {
		fixHelper.fixfunc(new int[]{5060, 5061});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	PhotoBackClickListener(VipChat_Photo photoView) {
		this.photoView = photoView;
	}

	@Override
	public void onClick(View v) {
		photoView.finish();
	}

}
