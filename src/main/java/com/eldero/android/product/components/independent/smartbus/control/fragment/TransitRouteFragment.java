package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.smartbus.control.adapter.TransferStepAdapter;
import com.eldero.android.product.components.independent.smartbus.control.adapter.TransitRouteAdapter;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusStationEntity;
import com.eldero.android.product.components.independent.smartbus.model.map.GeoCodeSearcher;
import com.eldero.android.product.components.independent.smartbus.model.map.RoutePlanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 公交路线结果界面
 */
public class TransitRouteFragment extends Fragment implements View.OnClickListener {

	private View rootView;

	private TextView startView; // 起点
	private TextView endView; // 终点
	private ImageView startIcon; // 图
	private ImageView endIcon;
	private RelativeLayout headerLayout; // 上方布局
	private SingleLayoutListView listView; // 路线详情
	private LinearLayout emptyLayout; // 没有结果的布局

	private RelativeLayout bottomBar;

	private Handler handler;
	private GeoCodeSearcher routeModel; // 搜索地址的
	private RoutePlanner lineModel; // 路线搜索
	private String cityName; // 城市信息

	private ArrayList<BusStationEntity> routeEntities; // 路线信息明细

	private int pageIndex; // 页码
	private int pageSize; // 页面记录数
	private LatLng currentLatLng; // 当前位置

	private LatLng startLatLng; // 起点
	private LatLng endLatLng; // 终点

	private String startName; // 起点信息
	private String endName; // 终点信息
	private String busName; // 公交线路的名称
	private TransitRouteResult routeResult; // 路线查询结果
	private List<TransitRouteLine> routeLines; // 所有的路线信息
	private TransferStepAdapter detailAdapter;

	private TransitRouteAdapter lineAdapter; // 适配器

	private boolean hasMore;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2443, 2444, 2445, 2446, 2447, 2448, 2449, 2450, 2451, 2452, 2453, 2454, 2455});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	static LatLng access$2100(TransitRouteFragment fragment, LatLng startLatLng) {
		fragment.startLatLng = startLatLng;
		return startLatLng;
	}

	static TransitRouteResult access$2300(TransitRouteFragment fragment, TransitRouteResult routeResult) {
		fragment.routeResult = routeResult;
		return routeResult;
	}

	static RoutePlanner access$2400(TransitRouteFragment fragment, RoutePlanner lineModel) {
		fragment.lineModel = lineModel;
		return lineModel;
	}

	static String access$2500(TransitRouteFragment fragment) {
		return fragment.cityName;
	}

	static List access$2600(TransitRouteFragment fragment, List routeLines) {
		fragment.routeLines = routeLines;
		return routeLines;
	}

	static boolean access$2700(TransitRouteFragment fragment, boolean hasMore) {
		fragment.hasMore = hasMore;
		return hasMore;
	}

	static LatLng access$2800(TransitRouteFragment fragment, LatLng endLatLng) {
		fragment.endLatLng = endLatLng;
		return endLatLng;
	}

	static String access$2900(TransitRouteFragment fragment) {
		return fragment.endName;
	}

	static SingleLayoutListView access$3000(TransitRouteFragment fragment) {
		return fragment.listView;
	}

	static TransitRouteResult access$3100(TransitRouteFragment fragment) {
		return fragment.routeResult;
	}

	static void access$3200(TransitRouteFragment fragment) {
		fragment.showRoutes();
	}

	static boolean access$3300(TransitRouteFragment fragment) {
		return fragment.hasMore;
	}

	static String access$3400(TransitRouteFragment fragment) {
		return fragment.startName;
	}

	static GeoCodeSearcher access$3500(TransitRouteFragment fragment) {
		return fragment.routeModel;
	}

	static Handler access$3600(TransitRouteFragment fragment) {
		return fragment.handler;
	}

	static LatLng access$3700(TransitRouteFragment fragment) {
		return fragment.currentLatLng;
	}

	static LatLng access$3800(TransitRouteFragment fragment) {
		return fragment.endLatLng;
	}

	static int access$3900(TransitRouteFragment fragment) {
		return fragment.pageIndex;
	}

	static RoutePlanner access$4000(TransitRouteFragment fragment) {
		return fragment.lineModel;
	}

	static LatLng access$4100(TransitRouteFragment fragment) {
		return fragment.startLatLng;
	}

	static void access$4200(TransitRouteFragment fragment) {
		fragment.searchRoute();
	}

	public TransitRouteFragment() {

	}

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	/**
	 * 初始化
	 */
	private native void initView();

	/**
	 * 初始化监听器
	 */
	private native void initListener();

	/**
	 * 把所有的路线都显示在界面上
	 */
	private native void loadRoute();

	/**
	 * 初始化handler
	 */
	@SuppressLint("HandlerLeak")
	private native void initHandler();

	/**
	 * 显示站点结果
	 */
	private native void showRoutes();

	/**
	 * 进行路线搜索
	 */
	private native void searchRoute();

	/**
	 * 开始绘制路线
	 */
	private native void drawRoute();

	/**
	 * 显示路线详情
	 */
	private native void showDetail();

	/**
	 * 刷新列表
	 */
	private native void refreshList();

	@Override
	public native void onClick(View v);
}
