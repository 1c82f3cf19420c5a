package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.lbs.map.LocationService;

/**
 * 应用欢迎页
 */
public class SplashActivity extends FragmentActivity {

	private MaterialDialog dialog;

	private LocationService presenter;

	static {
		fixHelper.fixfunc(new int[]{2381, 2382, 2383, 2384, 2385, 2386, 2387});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	private native void initData();

	public native void jumpToMain();

	@Override
	protected native void onResume();

	@Override
	protected native void onPause();

	@Override
	protected native void onDestroy();

}
