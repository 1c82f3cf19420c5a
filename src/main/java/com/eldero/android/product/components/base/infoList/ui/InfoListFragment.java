/*
 * Main channel list: a pull-to-refresh list with a banner header of top items, an optional search
 * entry, and a top bar that acts as menu buttons inside SlideMenuActivity or as a back arrow
 * anywhere else. onActivityCreated reads the arguments and the launching intent, builds the model,
 * adapters and views, sets up the top bar, attaches the listeners, binds the network state service
 * and asks for page 1. The model is built with the handler from setupViews. showItems replaces the
 * list with a first page and reports how many ids are new, while appendItems adds a later page.
 * pageIndex, isRefreshing, isLoading and hasMore carry the paging state between these calls.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.AutoScrollViewPager;
import com.eldero.android.platform.mydefinedview.TopPromptMessage;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter2;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Timer;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class InfoListFragment extends Fragment implements View.OnClickListener,
		TopPromptMessage.TypefaceHolder {
	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout; // 导航条
	@ViewInject(R.id.top_title_txt)
	public TextView titleText;
	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topButtonLayout; // 按钮
	@ViewInject(R.id.top_setting_btn)
	public ImageView settingButton; // 按钮图片
	
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackLayout; // 后退按钮
	@ViewInject(R.id.top_back_img)
	private ImageView topBackImage; // 后退按钮
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView topArrowBackImage; // 后退按钮箭头
	
	@ViewInject(R.id.list)
	public SingleLayoutListView listView; // 列表组件
	@ViewInject(R.id.list_nodata_layout)
	public LinearLayout noDataLayout; // 无数据部分
	@ViewInject(R.id.list_topmessage)
	public TopPromptMessage topPromptMessage;
	@ViewInject(R.id.list_search)
	protected View searchView; // 查询部分布局

	protected View rootView; // 本Fragment的根视图

	// Inflated in bindViews and added to the list in setupViews as a header that cannot be
	// selected.
	protected View headerView; // 列表的头部视图
	protected AutoScrollViewPager bannerPager; // 图片广告的组件
	protected TextView bannerTitle; // 图片广告标题
	protected RelativeLayout bannerLayout; // 图片广告的布局
	protected LinearLayout bannerIndicatorLayout; // 图片广告的指示小圆点

	protected InfoListAdapter listAdapter; // 列表正文的适配器
	// Adapter over topItems for the banner pager; the banner is shown only while topItems has
	// entries.
	protected InfoListAdapter2 topAdapter;
	protected ArrayList<InfoListEntity> items; // 列表正文的数据
	// Given to topAdapter in setupViews; this class only reads it, to decide whether the banner is
	// shown.
	protected ArrayList<InfoListEntity> topItems;
	public Handler handler;
	protected InfoListModel dataModel;
	protected String channelId; // 频道ID（参数值）
	protected String channelName; // 频道名称
	protected String categoryId; // 类别ID（参数值）
	protected int columnIndex;
	protected boolean showSearch; // 是否显示查询部分的布局
	protected boolean autoLoad; // 是否自动加载数据
	protected int pageIndex; // 当前页码
	protected int pageSize; // 每页数据量
	protected int totalCount; // 总数据量
	// True from a page-1 request until showItems; loadNextPage sends nothing while it is set.
	protected boolean isRefreshing; // 正在进行下拉刷新
	protected boolean isLoading; // 正在进行上拉加载更多
	// Recomputed on every result as size >= pageSize.
	protected boolean hasMore; // 是否有更多数据
	protected String sortOrder; // 排序方式
	protected String keyword; // 关键字（查询部分使用）
	protected String emptyText; // 空视图的文字提示
	protected AdapterView.OnItemClickListener itemClickListener;
	// showItems calls this directly, so bindListeners must set it before any result arrives.
	public ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * 网络状态监听服务
	 */
	private NetworkStateService networkService;
	// Holds the result of bindService; stopNetworkService unbinds only when it is true, and
	// MainServiceConnection reads it through serviceBoundOf.
	private boolean serviceBound;
	private boolean networkConnected;
	// 0 inside SlideMenuActivity and 1 otherwise; it decides the top bar icons, whether search is
	// shown and what the back area does.
	private int backType;
	private ServiceConnection serviceConnection;

	static {
		fixHelper.fixfunc(new int[]{1152, 1153, 1154, 1155, 1156, 1157, 1158, 1159, 1160, 1161, 1162, 1163, 1164, 1165,
				1166, 1167, 1168, 1169, 1170, 1171, 1172, 1173});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供同包的回调类访问私有字段
	static NetworkStateService setNetworkServiceOf(InfoListFragment fragment, NetworkStateService service) {
		fragment.networkService = service;
		return service;
	}

	static boolean serviceBoundOf(InfoListFragment fragment) {
		return fragment.serviceBound;
	}

	static boolean setNetworkConnectedOf(InfoListFragment fragment, boolean connected) {
		fragment.networkConnected = connected;
		return connected;
	}

	static NetworkStateService networkServiceOf(InfoListFragment fragment) {
		return fragment.networkService;
	}

	public InfoListFragment() {
	}

	/**
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 *      android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public  View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.news_list, container, false);
		// bindViews also builds the banner header that setupViews and bindListeners rely on.
		bindViews();
		return rootView;
	}

	/**
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public   void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// handleIntent must run first, since setupViews reads showSearch and setupTopBar reads
		// channelName and backType. bindListeners needs the views from setupViews, and
		// loadFirstPage needs dataModel.
		handleIntent(getActivity().getIntent());
		setupViews();
		setupTopBar();
		bindListeners();
		startNetworkService();
		loadFirstPage();
	}

	/**
	 * @see android.support.v4.app.Fragment#onActivityResult(int, int,
	 *      android.content.Intent)
	 */
	@Override
	public   void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public   void onResume() {
		super.onResume();
		// 从信息页返回时显示已读
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * @see android.support.v4.app.Fragment#onPause()
	 */
	@Override
	public   void onPause() {
		super.onPause();
		// Hides any prompt whose 2-second timer has not fired yet, so it is not still showing when
		// the screen comes back.
		topPromptMessage.setVisibility(View.GONE);
	}

	/**
	 * @see android.support.v4.app.Fragment#onStop()
	 */
	@Override
	public   void onStop() {
		super.onStop();
		// Closes the pull header if a request is still pending when the screen stops.
		listView.onRefreshComplete();
	}

	/**
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
	@Override
	public   void onDestroy() {
		stopNetworkService();
		super.onDestroy();
	}

	/**
	 * 查找视图
	 */
	private void bindViews() {
		ViewUtils.inject(this, rootView);
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.news_list_banner, null);
		// These lookups search headerView rather than rootView, because the banner comes from its
		// own layout.
		bannerLayout = (RelativeLayout) headerView.findViewById(R.id.news_banner_layout);
		bannerPager = (AutoScrollViewPager) headerView.findViewById(R.id.news_banner_pager);
		bannerTitle = (TextView) headerView.findViewById(R.id.news_banner_title);
		bannerIndicatorLayout = (LinearLayout) headerView.findViewById(R.id.news_banner_indicator);
	}

	/**
	 * 绑定Listener
	 */
	private void bindListeners() {
		// Each listener takes this fragment so it can call back into it; the page listener is also
		// kept in a field for showItems.
		itemClickListener = new MainItemClickListener(this);
		pageChangeListener = new MainPageChangeListener(this);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(new MainPullRefreshListener(this));
		listView.setOnLoadListener(new MainLoadMoreListener(this));
		bannerPager.setOnPageChangeListener(pageChangeListener);
		topBackLayout.setOnClickListener(this);
		topButtonLayout.setOnClickListener(this);
		// searchView is registered even when setupViews has hidden it; onClick sends it to the
		// search list.
		searchView.setOnClickListener(this);
		noDataLayout.setOnClickListener(new MainClickListener(this));
	}

	/**
	 * 初始化视图及相关参数
	 */
	@SuppressLint("HandlerLeak")
	public void setupViews() {
		handler = new MainHandler(this);
		dataModel = new InfoListModel(getActivity(), handler);
		items = new ArrayList<InfoListEntity>();
		topItems = new ArrayList<InfoListEntity>();
		listAdapter = new InfoListAdapter(items, getActivity());
		topAdapter = new InfoListAdapter2(getActivity(), topItems);
		bannerPager.setAdapter(topAdapter);
		// Hidden until a result brings top items.
		bannerLayout.setVisibility(View.GONE);
		// Added before setAdapter and marked not selectable, so a tap on the banner is not
		// reported as a list item click.
		listView.addHeaderView(headerView, null, false);
		listView.setAdapter(listAdapter);
		// showSearch is already settled by handleIntent, including the backType check.
		searchView.setVisibility(showSearch ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置标题栏
	 */
	@SuppressLint("ResourceAsColor")
	public void setupTopBar() {
		// 在主界面中是菜单按钮，在包装界面中是返回箭头
		titleText.setText(channelName);
		// Example: inside SlideMenuActivity backType is 0, so the menu icon and the right button
		// show and the arrow is hidden; in any other host it is the other way round.
		topBackImage.setVisibility(backType == 0 ? View.VISIBLE : View.GONE);
		topArrowBackImage.setVisibility(backType == 0 ? View.GONE : View.VISIBLE);
		topButtonLayout.setVisibility(backType == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 根据页面显示不同的样式(标题，特殊布局等)
	 * 
	 * @param intent
	 *            用于获取参数
	 */
	public void handleIntent(Intent intent) {
		// A fragment created without arguments falls back to an empty Bundle, which leaves
		// channelId and channelName null.
		Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
		channelId = arguments.getString("channelId");
		channelName = arguments.getString("title");
		IndexFrameEntity channel = (IndexFrameEntity) arguments.getSerializable("channel");
		// Search is offered only when the channel entity has issearch == 1.
		showSearch = channel != null && channel.getIssearch() == 1;
		// Putting the constant first avoids a null from an intent with no from extra. A classify
		// launch replaces the id and name with values from the ColumnEntity extra, which must then
		// be present.
		if ("classify".equals(intent.getStringExtra("from"))) {
			// 我的订阅中打开的栏目
			ColumnEntity column = (ColumnEntity) intent.getSerializableExtra("classifyEntity");
			channelId = column.getResourceId();
			channelName = column.getResourceName();
		}
		backType = getActivity() instanceof SlideMenuActivity ? 0 : 1;
		// Example: a channel with issearch 1 opened outside SlideMenuActivity gets backType 1, so
		// showSearch becomes false.
		showSearch = showSearch && backType == 0;
		// Only loadFirstPage passes autoLoad; refreshList and loadNextPage always send false.
		autoLoad = true;
		pageSize = ApiCallback.pageSize;
	}

	/**
	 * 开启网络状态监听服务
	 */
	public void startNetworkService() {
		serviceConnection = new MainServiceConnection(this);
		// The return value of bindService is kept so stopNetworkService knows whether there is a
		// binding to release.
		serviceBound = getActivity().bindService(new Intent(getActivity(), NetworkStateService.class),
				serviceConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 停止网络状态监听服务
	 */
	public void stopNetworkService() {
		if (serviceBound) {
			getActivity().unbindService(serviceConnection);
			serviceBound = false;
		}
	}

	/**
	 * @see com.eldero.android.platform.mydefinedview.TopPromptMessage.TypefaceHolder#showPrompt(java.lang.String)
	 */
	@Override
	public void showPrompt(String message) {
		topPromptMessage.setTopPromptViewMsg(message);
		// 稍后收起
		new Timer(true).schedule(new MainDelayedTask((MainHandler) handler), 2000);
	}

	/**
	 * 加载第一页数据
	 */
	public void loadFirstPage() {
		listView.onRefreshWait();
		noDataLayout.setVisibility(View.GONE);
		// Resets to page 1 and marks a refresh, so a load-more cannot start until showItems clears
		// the flag.
		pageIndex = 1;
		isRefreshing = true;
		dataModel.requestList(channelId, pageIndex, sortOrder, keyword, categoryId, pageSize, autoLoad);
	}

	/**
	 * 刷新列表
	 */
	public void refreshList() {
		// Sends the same request as loadFirstPage, but without the waiting header or the
		// empty-view reset, and with autoLoad false.
		pageIndex = 1;
		isRefreshing = true;
		dataModel.requestList(channelId, pageIndex, sortOrder, keyword, categoryId, pageSize, false);
	}

	/**
	 * 加载下一页数据
	 */
	public void loadNextPage() {
		// While a page-1 request is running, or after a short page, only the footer is closed.
		if (isRefreshing || !hasMore) {
			listView.onLoadMoreComplete();
			return;
		}
		// pageIndex is not advanced here; appendItems increments it when the page arrives.
		// Example: at pageIndex 2 this asks for page 3, and a successful append sets pageIndex to
		// 3.
		isLoading = true;
		dataModel.requestList(channelId, pageIndex + 1, sortOrder, keyword, categoryId, pageSize, false);
	}

	/**
	 * 读取到页面所需数据后的重新填充列表
	 * 
	 * @param items
	 *            后台读取到的数据
	 */
	protected   void showItems(ArrayList<InfoListEntity> items) {
		// 刷新时提示新增了几条
		HashSet<String> shown = new HashSet<String>();
		// Ids of the rows shown before this refresh.
		for (InfoListEntity item : this.items) {
			shown.add(item.getInfoId());
		}
		// Counts incoming ids that were not shown before. Example: shown {a, b, c} and incoming
		// {b, c, d, e} give added = 2, so news_updated is formatted with 2; incoming {a, b} gives
		// news_no_update.
		int added = 0;
		for (InfoListEntity item : items) {
			added += shown.contains(item.getInfoId()) ? 0 : 1;
		}
		// On the first load the old list is empty, so no prompt appears.
		if (!shown.isEmpty()) {
			showPrompt(added > 0 ? getString(R.string.news_updated, added) : getString(R.string.news_no_update));
		}
		// The list is refilled in place, keeping the same object that was passed to the adapter in
		// setupViews.
		this.items.clear();
		this.items.addAll(items);
		listAdapter.notifyDataSetChanged();
		topAdapter.notifyDataSetChanged();
		bannerLayout.setVisibility(topItems.isEmpty() ? View.GONE : View.VISIBLE);
		// Called by hand because new banner data does not fire a page change.
		pageChangeListener.onPageSelected(0);
		pageIndex = 1;
		isRefreshing = false;
		// Example: with pageSize 20, a result of 20 items gives true and one of 7 gives false,
		// which turns load-more off.
		hasMore = items.size() >= pageSize;
		listView.setCanLoadMore(hasMore);
		listView.onRefreshComplete();
		noDataLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * 读取到页面所需数据后的添加到列表后面
	 * 
	 * @param items
	 *            后台读取到的数据
	 */
	protected   void appendItems(ArrayList<InfoListEntity> items) {
		// Appends the page, then advances pageIndex to the page that loadNextPage requested.
		this.items.addAll(items);
		listAdapter.notifyDataSetChanged();
		pageIndex++;
		isLoading = false;
		hasMore = items.size() >= pageSize;
		listView.setCanLoadMore(hasMore);
		listView.onLoadMoreComplete();
	}

	/**
	 * 处理控件被点击事件
	 */
	@Override
	public  void onClick(View v) {
		// The top_btn_rl and list_search cases cast the host to SlideMenuActivity. setupTopBar and
		// setupViews make both views visible only when backType is 0, which means the host is that
		// activity.
		switch (v.getId()) {
			case R.id.top_back_rl:
				if (backType == 0) {
					((SlideMenuActivity) getActivity()).showLeftMenu();
				} else {
					getActivity().finish();
				}
				break;
			case R.id.top_btn_rl:
				((SlideMenuActivity) getActivity()).showRightMenu();
				break;
			// Passes a new instance of the InfoListFragment class from the list.view package, a
			// different class from this one, to switchContent.
			case R.id.list_search:
				((SlideMenuActivity) getActivity()).switchContent(new com.eldero.android.product.components.base.list.view.InfoListFragment());
				break;
		}
	}
}
