/*
 * Hosts Baidu turn-by-turn guidance inside a screen that carries the app's title bar. onCreate
 * builds a map view, passes it and the intent's route extras to BNavigator, embeds the returned
 * view and starts guidance. The BNavigator, TTS and route-planner singletons get small listener
 * classes, each holding this activity. Every lifecycle callback is forwarded to the navigator and
 * the map controller. The back key goes only to the navigator, and the screen closes when
 * NavigatorListener sees guidance end.
 */
package com.eldero.android.product.components.independent.smartbus.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;
import com.eldero.android.R;

public class BNavigatorActivity extends Activity {

	/**
	 * Receives the guidance view returned by BNavigator.init; null until initViews runs.
	 */
	private LinearLayout naviContainer = null;

	private ImageView backArrowImg, settingBtn;
	private TextView titleText;
	private RelativeLayout backLayout;

	private IBNavigatorListener navigatorListener = new NavigatorListener(this);

	/**
	 * initViews must run before the navigator view is added, because naviContainer is null until
	 * then and addView would throw.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		Log.i("fpp123", "单身结束");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus_navi_activity);

		// 容器activity
		this.initViews();

		// 业务代码，真正的导航activity
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// Before Ice Cream Sandwich, any existing map view is destroyed before a new one is
			// created for this activity.
			BaiduNaviManager.getInstance().destroyNMapView();
		}
		MapGLSurfaceView mapView = BaiduNaviManager.getInstance().createNMapView(this);

		// The extras are the bundle NavStartListener got from route planning.
		View exView = BNavigator.getInstance().init(this, getIntent().getExtras(), mapView);
		naviContainer.addView(exView);
		BNavigator.getInstance().setListener(navigatorListener);

		// 转入导航
		BNavigator.getInstance().startNav();

		BNTTSPlayer.initPlayer();

		// 设置TTS播放回调监听
		BNavigatorTTSPlayer.setTTSPlayerListener(new NaviTtsListener(this));

		// 离线下载回调监听
		BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new RoutePlanJumpListener(this)));
	}

	/**
	 * Looks up title-bar views, so it only works after setContentView has inflated
	 * bus_navi_activity. It shows the back arrow, hides the settings button and sets the title.
	 */
	private void initViews(){
		naviContainer = (LinearLayout) findViewById(R.id.navi_activty);

		backLayout = (RelativeLayout) findViewById(R.id.top_back_rl);
		backArrowImg = (ImageView) findViewById(R.id.top_arrow_back_img);
		backArrowImg.setVisibility(View.VISIBLE);

		titleText = (TextView) findViewById(R.id.top_title_txt);
		settingBtn = (ImageView) findViewById(R.id.top_setting_btn);
		settingBtn.setVisibility(View.GONE);
		titleText.setText("导航");
		backLayout.setOnClickListener(new BackClickListener(this));

	}

	/**
	 * The navigator resumes before the framework call and the map controller after it; onPause
	 * keeps the same order.
	 */
	@Override
	public void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		BNMapController.getInstance().onResume();
	}

	@Override
	public void onPause() {
		BNavigator.getInstance().pause();
		super.onPause();
		BNMapController.getInstance().onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		BNavigator.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * super is not called, so the back key never finishes the activity by itself. The navigator
	 * handles it, and NavigatorListener finishes the activity when guidance ends.
	 */
	@Override
	public void onBackPressed() {
		BNavigator.getInstance().onBackPressed();
	}

	@Override
	public void onDestroy() {
		BNavigator.destory();
		// Detaches the observer registered in onCreate, which was built with this activity.
		BNRoutePlaner.getInstance().setObserver(null);
		super.onDestroy();
	}
}
