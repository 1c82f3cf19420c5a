package com.eldero.android.product.components.independent.smartbus.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.baidu.mapapi.model.LatLng;
import com.eldero.android.product.application.MyApplication;

public class SmartBusMainActivity extends FragmentActivity implements
		View.OnClickListener {

	// controls
	private RelativeLayout bottomLayout;
	private ImageView locateImage, listImage;
	private LinearLayout searchLayout;
	private RelativeLayout titleLayout;
	private ProgressBar progressBar;

	// services
	private MyApplication application;
	private FragmentManager fragmentManager;
	private Bundle savedState;
	private int pageIndex;
	private String cityName;
	private LatLng latLng;

	// 由 fixHelper 绑定以下 native 方法的实现
	static {
		fixHelper.fixfunc(new int[]{6274, 6275, 6276, 6277, 6278});
		// SDK_INT 不会小于等于 0，此分支不会执行
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	private native void a(int position);

	private native void h();

	@Override
	public native void onClick(View view);

	@Override
	protected native void onCreate(Bundle savedInstanceState);

}
