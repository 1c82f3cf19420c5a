/*
 * Finds bus transfer plans between two named places in a city, taken from the "start", "end" and
 * "city" arguments. searchRoute geocodes the start (skipped when it is the my-location label and a
 * stored position exists); TransitRouteHandler then geocodes the end and runs RoutePlanner; the
 * plans reach showRoutes. Tapping a plan makes showDetail turn its steps into BusStationEntity
 * rows in the same list, and the bottom bar or back button returns to the plan list. Static
 * accessors expose private state to the handler and listener.
 */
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
import com.eldero.android.R;
import com.eldero.android.product.application.MyApplication;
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

	/**
	 * Index of the plan chosen in the list, set by showRouteDetail and read by drawRoute.
	 */
	private int pageIndex; // 页码
	private int pageSize; // 页面记录数
	private LatLng currentLatLng; // 当前位置

	/**
	 * A null startLatLng tells TransitRouteHandler that the next geocode result is the start.
	 */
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

	/**
	 * Each setter returns the value it stored.
	 */
	static LatLng setStartLatLngOf(TransitRouteFragment fragment, LatLng startLatLng) {
		fragment.startLatLng = startLatLng;
		return startLatLng;
	}

	static TransitRouteResult setRouteResultOf(TransitRouteFragment fragment, TransitRouteResult routeResult) {
		fragment.routeResult = routeResult;
		return routeResult;
	}

	static RoutePlanner setLineModelOf(TransitRouteFragment fragment, RoutePlanner lineModel) {
		fragment.lineModel = lineModel;
		return lineModel;
	}

	static String cityNameOf(TransitRouteFragment fragment) {
		return fragment.cityName;
	}

	static List setRouteLinesOf(TransitRouteFragment fragment, List routeLines) {
		fragment.routeLines = routeLines;
		return routeLines;
	}

	static boolean setHasMoreOf(TransitRouteFragment fragment, boolean hasMore) {
		fragment.hasMore = hasMore;
		return hasMore;
	}

	static LatLng setEndLatLngOf(TransitRouteFragment fragment, LatLng endLatLng) {
		fragment.endLatLng = endLatLng;
		return endLatLng;
	}

	static String endNameOf(TransitRouteFragment fragment) {
		return fragment.endName;
	}

	static SingleLayoutListView listViewOf(TransitRouteFragment fragment) {
		return fragment.listView;
	}

	static TransitRouteResult routeResultOf(TransitRouteFragment fragment) {
		return fragment.routeResult;
	}

	static void displayRoutes(TransitRouteFragment fragment) {
		fragment.showRoutes();
	}

	static boolean hasMoreOf(TransitRouteFragment fragment) {
		return fragment.hasMore;
	}

	static String startNameOf(TransitRouteFragment fragment) {
		return fragment.startName;
	}

	static GeoCodeSearcher routeModelOf(TransitRouteFragment fragment) {
		return fragment.routeModel;
	}

	static Handler handlerOf(TransitRouteFragment fragment) {
		return fragment.handler;
	}

	static LatLng currentLatLngOf(TransitRouteFragment fragment) {
		return fragment.currentLatLng;
	}

	static LatLng endLatLngOf(TransitRouteFragment fragment) {
		return fragment.endLatLng;
	}

	static int pageIndexOf(TransitRouteFragment fragment) {
		return fragment.pageIndex;
	}

	static RoutePlanner lineModelOf(TransitRouteFragment fragment) {
		return fragment.lineModel;
	}

	static LatLng startLatLngOf(TransitRouteFragment fragment) {
		return fragment.startLatLng;
	}

	static void startRouteSearch(TransitRouteFragment fragment) {
		fragment.searchRoute();
	}

	// 选中第 index 个方案，显示其详情
	static void showRouteDetail(TransitRouteFragment fragment, int index) {
		fragment.pageIndex = index;
		fragment.showDetail();
	}

	public TransitRouteFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.bus_transit_fragment, container, false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Order matters: initView reads the arguments, initHandler creates the geocoder, and only
		// then can searchRoute use both.
		initView();
		initHandler();
		initListener();
		searchRoute();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_transit_header);
		startView = (TextView) rootView.findViewById(R.id.tv_start);
		endView = (TextView) rootView.findViewById(R.id.tv_end);
		startIcon = (ImageView) rootView.findViewById(R.id.iv_start);
		endIcon = (ImageView) rootView.findViewById(R.id.iv_end);
		listView = (SingleLayoutListView) rootView.findViewById(R.id.lv_transit);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_nodata5);
		bottomBar = (RelativeLayout) rootView.findViewById(R.id.rl_transit_bottom);
		// Arguments must be set with "start", "end" and "city" before this fragment is shown.
		Bundle args = getArguments();
		startName = args.getString("start");
		endName = args.getString("end");
		cityName = args.getString("city");
		// Position stored under "latlng" by BusMainHandler after the bus home screen located the
		// user.
		currentLatLng = (LatLng) ((MyApplication) getActivity().getApplication()).extras.get("latlng");
		startView.setText(startName);
		endView.setText(endName);
		pageIndex = 0;
		pageSize = 10;
		routeEntities = new ArrayList<BusStationEntity>();
	}

	/**
	 * 初始化监听器
	 */
	private void initListener() {
		listView.setOnItemClickListener(new TransitItemClickListener(this));
		rootView.findViewById(R.id.top_back_rl).setOnClickListener(this);
		bottomBar.setOnClickListener(this);
	}

	/**
	 * 把所有的路线都显示在界面上
	 */
	private void loadRoute() {
		// The adapter is kept in lineAdapter so refreshList can restore the plan list after a
		// detail view.
		lineAdapter = new TransitRouteAdapter(getActivity(), routeLines);
		listView.setAdapter(lineAdapter);
		listView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
	}

	/**
	 * 初始化handler
	 */
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = new TransitRouteHandler(this);
		routeModel = new GeoCodeSearcher(getActivity(), handler);
	}

	/**
	 * 显示站点结果
	 */
	private void showRoutes() {
		// Stops the pull-to-refresh indicator on both the empty and the filled path.
		listView.onRefreshComplete();
		// null comes from the handler's failure branch; an empty list from a search with no plans;
		// both show the empty layout.
		if (routeLines == null || routeLines.isEmpty()) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			return;
		}
		loadRoute();
	}

	/**
	 * 进行路线搜索：先查起点、终点的经纬度，再查方案
	 */
	private void searchRoute() {
		// Clearing both points makes a repeated search start again from the start geocode.
		startLatLng = null;
		endLatLng = null;
		// With the label and a stored position, the start is already known, so only the end is
		// geocoded and the handler goes straight to planning; without a stored position the label
		// text itself is geocoded.
		if (getString(R.string.bus_my_location).equals(startName) && currentLatLng != null) {
			startLatLng = currentLatLng;
			routeModel.geocode(cityName, endName);
		} else {
			routeModel.geocode(cityName, startName);
		}
	}

	/**
	 * 开始绘制路线：把选中方案的每一步转成明细
	 */
	private void drawRoute() {
		List<TransitRouteLine.TransitStep> steps = routeLines.get(pageIndex).getAllStep();
		routeEntities = new ArrayList<BusStationEntity>();
		busName = "";
		int walkDistance = 0;
		for (int i = 0; i < steps.size(); i++) {
			String instructions = steps.get(i).getInstructions();
			BusStationEntity entity = new BusStationEntity();
			// 步行的方式经由 startTime 传给明细的适配器
			entity.setStartTime(steps.get(i).getStepType().name());
			entity.setEndTime(instructions);
			int pass = instructions.indexOf("经过");
			int arrive = instructions.indexOf("到达");
			// For "乘坐8路,经过5站,到达A站", pass is 5 and arrive is 10, giving direction "乘坐8路", distance
			// "5站", price "A站", and "8路-" added to busName; the character before each keyword is
			// dropped.
			if (pass > 0 && arrive > pass) {
				// 乘坐X路，经过N站，到达某站
				entity.setDirection(instructions.substring(0, pass - 1));
				entity.setDistance(instructions.substring(pass + 2, arrive - 1));
				entity.setPrice(instructions.substring(arrive + 2));
				busName = busName + instructions.substring(instructions.indexOf("坐") + 1, pass - 1) + "-";
			} else if (instructions.startsWith("步行")) {
				// The text between 步行 and 米 must be a whole number, else this throws: "步行300米"
				// adds 300.
				walkDistance = walkDistance + Integer.parseInt(instructions.substring(2, instructions.indexOf("米")));
			}
			routeEntities.add(entity);
		}
		// The first row carries the plan summary, so a plan needs at least one step.
		BusStationEntity first = routeEntities.get(0);
		// Bus names are joined with "-", minus the trailing dash: "8路-12路-" becomes "8路-12路".
		first.setRemark(busName.endsWith("-") ? busName.substring(0, busName.length() - 1) : busName);
		// Integer division by 60, so 1830 gives "30分钟"; distance 4250 gives "4.25公里".
		first.setStopCount(routeLines.get(pageIndex).getDuration() / 60 + "分钟");
		first.setBusNumber(routeLines.get(pageIndex).getDistance() / 1000.0 + "公里");
		first.setAddress(walkDistance + "米");
		first.setStationName(startName);
		// The last row carries the end name; with a single step one row holds both names.
		routeEntities.get(routeEntities.size() - 1).setLineName(endName);
	}

	/**
	 * 显示路线详情
	 */
	private void showDetail() {
		drawRoute();
		detailAdapter = new TransferStepAdapter(routeEntities, getActivity());
		listView.setAdapter(detailAdapter);
		// A visible bottom bar marks detail mode, which onClick checks for the back button.
		bottomBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 刷新列表：回到方案列表
	 */
	private void refreshList() {
		listView.setAdapter(lineAdapter);
		bottomBar.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rl_transit_bottom) {
			refreshList();
		} else if (v.getId() == R.id.top_back_rl) {
			// In detail mode back returns to the plan list; otherwise it closes the activity.
			if (bottomBar.getVisibility() == View.VISIBLE) {
				refreshList();
			} else {
				getActivity().finish();
			}
		}
	}
}
