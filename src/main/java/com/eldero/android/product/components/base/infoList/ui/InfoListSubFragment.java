/*
 * Sub-channel list that pages one channel's items through the model and opens an item's screen
 * when it is tapped. onActivityCreated reads the arguments and the host type, builds the model
 * with an InfoListSubHandler, creates the adapter and listeners, binds the network state service
 * through InfoListSubServiceConnection, and requests page 1. InfoListSubHandler fills items,
 * pageIndex and hasMore from each reply and then calls showItems, which redraws the list and
 * closes the refresh, footer and empty states. backType, taken from the host activity, chooses the
 * top bar icons and what a back click does.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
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
import android.content.Context;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.TopPromptMessage;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter3;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;
import java.util.Timer;

@SuppressLint("NewApi")
public class InfoListSubFragment extends Fragment implements View.OnClickListener,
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
	

	@ViewInject(R.id.list_nodata_layout)
	public LinearLayout noDataLayout; // 无数据部分
	@ViewInject(R.id.list)
	public SingleLayoutListView listView; // 列表组件
	@ViewInject(R.id.list_topmessage)
	public TopPromptMessage topPromptMessage;
	@ViewInject(R.id.list_search)
	protected View searchView; // 查询部分布局

	protected View rootView; // 本Fragment的根视图
	/**
	 * Built around items in setupViews; it is notified after each result and when an opened item
	 * returns.
	 */
	protected InfoListAdapter3 listAdapter; // 列表正文的适配器
	/**
	 * InfoListSubHandler clears this for page 1 and appends to it for later pages.
	 */
	protected ArrayList<InfoListEntity> items; // 列表正文的数据
	protected ArrayList<InfoListEntity> topItems;
	protected String channelId; // 频道ID（参数值）
	protected String categoryId; // 类别ID（参数值）
	protected int columnIndex;
	protected boolean showSearch; // 是否显示查询部分的布局
	protected boolean autoLoad; // 是否自动加载数据
	/**
	 * Set by the handler to the page number carried in each reply.
	 */
	protected int pageIndex; // 当前页码
	protected int pageSize; // 每页数据量
	protected boolean isLoading; // 正在进行上拉加载更多
	/**
	 * Set by the handler as list size >= pageSize before it calls showItems.
	 */
	protected boolean hasMore; // 是否有更多数据
	protected String sortOrder; // 排序方式
	protected String keyword; // 关键字（查询部分使用）
	protected String emptyText; // 空视图的文字提示

	/**
	 * 网络状态监听服务
	 */
	private NetworkStateService networkService;
	/**
	 * Written by InfoListSubNetworkListener through setNetworkConnectedOf.
	 */
	private boolean networkConnected;
	/**
	 * 0 when the host is SlideMenuActivity and 1 otherwise, set in handleIntent.
	 */
	private int backType;
	private ServiceConnection serviceConnection;

	/**
	 * showPrompt casts this to InfoListSubHandler, so it must stay that type.
	 */
	public Handler handler;
	protected InfoListModel dataModel;

	static {
		fixHelper.fixfunc(new int[]{4847, 4848, 4849, 4850, 4851, 4852, 4853, 4854, 4855, 4856, 4857, 4858, 4859, 4860,
				4861});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供同包的回调类访问私有字段
	static NetworkStateService networkServiceOf(InfoListSubFragment fragment) {
		return fragment.networkService;
	}

	/**
	 * Used by InfoListSubServiceConnection to store the service or clear it; returns the stored
	 * value.
	 */
	static NetworkStateService setNetworkServiceOf(InfoListSubFragment fragment, NetworkStateService service) {
		fragment.networkService = service;
		return service;
	}

	static boolean setNetworkConnectedOf(InfoListSubFragment fragment, boolean connected) {
		fragment.networkConnected = connected;
		return connected;
	}

	public InfoListSubFragment() {
	}

	/**
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 *      android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.news_list, container, false);
		bindViews();
		return rootView;
	}

	/**
	 * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// handleIntent runs first because it writes titleText, which needs the views injected in
		// onCreateView, and sets backType, which setupViews uses for the top bar.
		handleIntent(getActivity().getIntent());
		setupViews();
		startNetworkService();
		loadFirstPage();
	}

	/**
	 * @see android.support.v4.app.Fragment#onActivityResult(int, int,
	 *      android.content.Intent)
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Item clicks start activities with request code 3, and any result redraws the rows so
		// they can show the effect of markRead.
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
	@Override
	public void onDestroy() {
		stopNetworkService();
		super.onDestroy();
	}
		

	/**
	 * 查找视图
	 */
	private void bindViews() {
		ViewUtils.inject(this, rootView);
	}

	/**
	 * 初始化视图及相关参数
	 */
	@SuppressLint("HandlerLeak")
	public void  setupViews() {
		// Created before dataModel, which is constructed with it.
		handler = new InfoListSubHandler(this);
		dataModel = new InfoListModel(getActivity(), handler);
		items = new ArrayList<InfoListEntity>();
		listAdapter = new InfoListAdapter3(items, getActivity());
		listView.setAdapter(listAdapter);
		listView.setOnRefreshListener(new InfoListSubPullRefreshListener(this));
		listView.setOnLoadListener(new InfoListSubLoadMoreListener(this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taken from the parent rather than from items, so the position is resolved by the
				// list itself, headers included.
				InfoListEntity entity = (InfoListEntity) parent.getItemAtPosition(position);
				dataModel.markRead(entity.getInfoId());
				Intent intent = InfoListRouter.buildIntent(getActivity(), entity, "", "");
				// A null intent means the tap opens nothing.
				if (intent != null) {
					startActivityForResult(intent, 3);
				}
			}
		});
		noDataLayout.setOnClickListener(new InfoListSubClickListener(this));
		topBackLayout.setOnClickListener(this);
		topButtonLayout.setOnClickListener(this);
		// Example: with backType 0 the menu icon and the right button show and the arrow is
		// hidden; with 1 only the arrow shows.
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
	public void  handleIntent(Intent intent) {
		// The arguments are read without a null check, so the fragment must be created with an
		// arguments Bundle.
		channelId = getArguments().getString("channelId");
		titleText.setText(getArguments().getString("title"));
		pageSize = ApiCallback.pageSize;
		backType = getActivity() instanceof SlideMenuActivity ? 0 : 1;
	}

	/**
	 * 开启网络状态监听服务
	 */
	public void  startNetworkService() {
		serviceConnection = new InfoListSubServiceConnection(this);
		getActivity().bindService(new Intent(getActivity(), NetworkStateService.class), serviceConnection,
				Context.BIND_AUTO_CREATE);
	}
	

	/**
	 * 停止网络状态监听服务
	 */
	public void  stopNetworkService() {
		// Nulling after unbinding makes a second call do nothing.
		if (serviceConnection != null) {
			getActivity().unbindService(serviceConnection);
			serviceConnection = null;
		}
	}
		

	/**
	 * @see com.eldero.android.platform.mydefinedview.TopPromptMessage.TypefaceHolder#showPrompt(java.lang.String)
	 */
	@Override
	public void showPrompt(String message) {
		topPromptMessage.setTopPromptViewMsg(message);
		// A daemon Timer runs the task once, 2000 ms later, off the UI thread, and the task is
		// given the handler.
		new Timer(true).schedule(new InfoListSubRefreshTask((InfoListSubHandler) handler), 2000);
	}
		

	/**
	 * 加载第一页数据
	 */
	public void  loadFirstPage() {
		listView.onRefreshWait();
		noDataLayout.setVisibility(View.GONE);
		// Page 1 in the reply makes InfoListSubHandler clear items before adding.
		dataModel.requestPage(channelId, 1);
	}
		

	/**
	 * 加载下一页数据
	 */
	public void  loadNextPage() {
		// A request is pending or the last page was short, so only the footer is closed.
		if (isLoading || !hasMore) {
			listView.onLoadMoreComplete();
			return;
		}
		isLoading = true;
		dataModel.requestPage(channelId, pageIndex + 1);
	}
		

	/**
	 * 读取到页面所需数据后的重新填充列表
	 */
	protected void showItems() {
		// Used for both first-page and next-page replies, so it closes both indicators.
		listAdapter.notifyDataSetChanged();
		isLoading = false;
		listView.setCanLoadMore(hasMore);
		listView.onRefreshComplete();
		listView.onLoadMoreComplete();
		noDataLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}


	/**
	 * 处理控件被点击事件
	 */
	@Override
	public void onClick(View v) {
		// Only the top button and the back area use this listener, so any click that is not the
		// top button is treated as back.
		if (v.getId() == R.id.top_btn_rl) {
			((SlideMenuActivity) getActivity()).showRightMenu();
		} else if (backType == 0) {
			((SlideMenuActivity) getActivity()).showLeftMenu();
		} else {
			getActivity().finish();
		}
	}
}
