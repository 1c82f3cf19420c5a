/*
 * Shows either a bus line's directions or a transit route plan in one fragment container, chosen
 * by the "type" extra. onCreate and onNewIntent both refill the fields from the current intent
 * with readExtras and then call showPage. showPage builds the fragment arguments from those fields
 * plus the city kept in the application's extras map. readExtras must run before showPage, since
 * showPage reads the intent, lineName and station fields that readExtras sets.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.baidu.mapapi.model.LatLng;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.fragment.ClassifyFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.TransitRouteFragment;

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

	// 按类型显示页面：4 为线路的上下行，5 为换乘方案
	private void showPage(int currentIndex) {
		// Any type other than 5 takes the line branch, so a missing "type" extra (default 4) or an
		// unknown value shows the classify page.
		lineIndex = currentIndex;
		Bundle args = new Bundle();
		// The city comes from the application-wide extras, not from the intent, so it is whatever
		// city was last stored there.
		args.putString("city", (String) application.extras.get("city"));
		Fragment fragment;
		if (lineIndex == 5) {
			args.putString("start", startStation);
			args.putString("end", endStation);
			fragment = new TransitRouteFragment();
		} else {
			args.putString("title", intent.getStringExtra("title"));
			args.putString("message", lineName);
			fragment = new ClassifyFragment();
		}
		fragment.setArguments(args);
		// Uses replace rather than add, so a new intent swaps out the previous page instead of
		// stacking a new one on top.
		fragmentManager.beginTransaction().replace(R.id.main_fram, fragment).commit();
	}

	// 读取参数
	private void readExtras() {
		intent = getIntent();
		lineName = intent.getStringExtra("message");
		startStation = intent.getStringExtra("start");
		endStation = intent.getStringExtra("end");
		latLng = (LatLng) application.extras.get("latlng");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_main);
		application = (MyApplication) getApplication();
		fragmentManager = getSupportFragmentManager();
		savedState = savedInstanceState;
		readExtras();
		// On recreation the fragment manager restores the last page, so showPage is skipped,
		// although the fields are still refilled from the intent above.
		if (savedState == null) {
			showPage(intent.getIntExtra("type", 4));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so that readExtras, which calls getIntent, sees the new extras
		// rather than the ones the activity was started with.
		setIntent(intent);
		readExtras();
		showPage(intent.getIntExtra("type", 4));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
