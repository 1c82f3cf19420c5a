package com.eldero.android.product.components.independent.smartbus.control.activity;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.baidu.mapapi.model.LatLng;
import com.eldero.android.product.application.MyApplication;

public class SmartBusLineActivity extends FragmentActivity {
	private String lineName;
	private int lineIndex;
	private String startStation;
	private String endStation;
	private LatLng latLng;

	// controls
	private RelativeLayout titleBar;
	private RelativeLayout loadingLayout;
	private LinearLayout contentLayout;
	private ImageView backImage, mapImage;
	private FragmentManager fragmentManager;
	// services
	private MyApplication application;
	private Intent intent;
	private Bundle savedState;

	// 由 fixHelper 绑定以下 native 方法的实现
	static {
		fixHelper.fixfunc(new int[]{7995, 7996, 7997, 7998, 7999, 8000});
		// SDK_INT 不会小于等于 0，此分支不会执行
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	private native void a(int currentIndex);

	private native void h();

	@Override
	protected native void onCreate(Bundle savedInstanceState);

	@Override
	protected native void onNewIntent(Intent intent);

	@Override
	protected native void onResume();

}
