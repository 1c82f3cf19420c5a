/*
 * Shows the bus home screen and locates the user before opening the route pages. onActivityCreated
 * binds the header views and, when the network is up, starts LocationHelper with a BusMainHandler.
 * That handler writes the city and position back into this fragment's package-visible fields and
 * calls showBusRoute, which adds ClassifyFragment2 into R.id.demo. The host type
 * (SlideMenuActivity or not) decides which back icon shows and what a header tap does. No network,
 * a failed fix or an empty city leaves only the empty layout visible.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.eldero.android.R;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.platform.util.net.NetworkUtils;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.independent.smartbus.model.map.LocationHelper;

/**
 * 公交主界面
 */
public class BusMainFragment extends Fragment implements View.OnClickListener {

	private RelativeLayout btnLayout;
	/**
	 * Fields without private (emptyLayout, titleView, app, city, locationService, location) are
	 * read or written by BusMainHandler, so they must stay package-visible.
	 */
	LinearLayout emptyLayout;
	private RelativeLayout topBackLayout;

	/* 最上面的标题 */
	private ImageView backButton; // 返回上一页的图标
	private ImageView backArrowButton;
	private ImageView settingButton;
	TextView titleView; // 标题

	protected boolean isSlidingMenu = true; // 判断是否是侧滑的菜单

	/* 用于存储公共数据 */
	MyApplication app;

	private View rootView;

	/* 用于显示城市 */
	String city;
	/* 用于定位 */
	LocationHelper locationService;
	private Handler handler;
	LatLng location; // 定位数据
	private FragmentManager fragmentManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = inflater.inflate(R.layout.bus_main2_activity, container, false);
		// Only a SlideMenuActivity host gets side-menu mode; any other host gets the back arrow,
		// which finishes the activity.
		if (getActivity() instanceof SlideMenuActivity) {
			isSlidingMenu = true;
		} else {
			isSlidingMenu = false;
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews must run first, because loadLocation may show emptyLayout and the location
		// reply uses titleView and app, all assigned there.
		initViews();
		loadLocation();
	}

	private void initViews() {
		topBackLayout = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);
		btnLayout = (RelativeLayout) rootView.findViewById(R.id.btn_linear);
		backButton = (ImageView) rootView.findViewById(R.id.back);
		backArrowButton = (ImageView) rootView.findViewById(R.id.back_arrow);
		settingButton = (ImageView) rootView.findViewById(R.id.top_setting_btn);

		if (isSlidingMenu) {
			backButton.setVisibility(View.VISIBLE);
			backArrowButton.setVisibility(View.GONE);
		} else {
			backButton.setVisibility(View.GONE);
			backArrowButton.setVisibility(View.VISIBLE);
			// Outside the sliding menu the right-hand button layout is hidden, since its click
			// does nothing unless the host is a SlideMenuActivity.
			btnLayout.setVisibility(View.GONE);
		}
		titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);

		emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_nodata4);

		app = (MyApplication) getActivity().getApplication();

		topBackLayout.setOnClickListener(this);
		btnLayout.setOnClickListener(this);
	}

	/**
	 * 加载定位
	 */
	private void loadLocation() {
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			startLocation();
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	private void startLocation() {
		// 提供定位
		handler = new BusMainHandler(this);
		// The handler holds this fragment and receives the location result message; bd09ll is
		// passed as the coordinate type.
		locationService = new LocationHelper(getActivity(), handler, "bd09ll");
		locationService.start();
	}

	/**
	 * 显示公交路线
	 */
	final void showBusRoute() {

		// 页面跳转
		Bundle bundle = new Bundle();
		bundle.putInt("type", 0);
		bundle.putString("city", city);
		// location must be non-null here; BusMainHandler assigns it just before calling this
		// method.
		bundle.putDouble("latlnglat", location.latitude);
		bundle.putDouble("latlnglon", location.longitude);

		Fragment fragment = new ClassifyFragment2();
		fragment.setArguments(bundle);
		fragmentManager = getActivity().getSupportFragmentManager();

		// commitAllowingStateLoss lets this go through even when the asynchronous location reply
		// lands after the activity saved its state. The fragment is added rather than replaced, so
		// each successful location message stacks another ClassifyFragment2.
		fragmentManager.beginTransaction().add(R.id.demo, fragment).commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {

		new UiUtils().hideKeyboardFor(getActivity());
		switch (v.getId()) {
		case R.id.top_back_rl:
			/* 顶部菜单栏的点击事件 */
			new UiUtils().hideKeyboardFor(getActivity());
			// isSlidingMenu is true only for a SlideMenuActivity host, so the cast below holds.
			if (isSlidingMenu) { // 侧滑菜单
				((SlideMenuActivity) getActivity()).openMenu();
			} else {
				getActivity().finish();
			}
			break;

		case R.id.btn_linear:
			if (getActivity() instanceof SlideMenuActivity) {
				((SlideMenuActivity) getActivity()).openSecondaryMenu();
			}
			break;
		}
	}
}
