package com.eldero.android.product.components.independent.offlineDownLoad.ui;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;

import com.ali.fixHelper;

/**
 * 持有当前Activity的引用
 * 
 */
public class ActivityHolder {

	private Activity activity;
	private  boolean running;

	static {
		fixHelper.fixfunc(new int[]{2864, 1});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ActivityHolder(Activity activity) {
		this.activity = activity;
	}

}
