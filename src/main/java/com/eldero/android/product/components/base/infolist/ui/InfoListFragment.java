/*
 * Shows a paged, pull-to-refresh list of info items for one channel. onCreateView inflates the
 * layout and injects the annotated views. onActivityCreated reads the "channelId" and "title"
 * arguments, creates RefreshHandler and InfoListLoader, sets up the adapter and listeners, and
 * loads page 1. Pages are requested through loadData, and RefreshHandler writes the results into
 * the shared fields (dataList, pageIndex, totalCount, hasMore, the busy flags) and updates the
 * list and the empty view. The listener classes in this package read and change those same fields.
 */
package com.eldero.android.product.components.base.infolist.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infolist.data.InfoListLoader;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class InfoListFragment extends Fragment implements View.OnClickListener {
	/**
	 * Receives loader results; it is created in initHandler together with the loader that posts to
	 * it.
	 */
	public Handler handler;
	protected View rootView;
	protected String infoId;
	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout; // 标题栏
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackLayout; // 顶部返回布局
	@ViewInject(R.id.top_back_img)
	private ImageView topBackImage; // 返回按钮
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView topArrowBackImage; // 返回按钮
	@ViewInject(R.id.top_title_txt)
	public TextView titleText;
	@ViewInject(R.id.list)
	public SingleLayoutListView listView;
	@ViewInject(R.id.message_nodata_layout)
	public LinearLayout noDataLayout;
	/** 数据加载 */
	protected InfoListLoader loader;
	/** 数据源 */
	protected ArrayList<InfoListEntity> dataList;
	protected ArrayList<InfoListEntity> tempList;
	/** 数据适配器 */
	protected InfoListAdapter adapter;
	/** 是否正在刷新 */
	protected boolean isRefreshing;
	/** 是否正在加载更多 */
	protected boolean isLoadingMore;
	/** 当前页码 */
	protected int pageIndex;
	/** 分页大小 */
	protected int pageSize;
	/** 信息总数 */
	protected int totalCount;
	/** 是否显示加载更多 */
	protected boolean hasMore;
	/** 标记是否空页面 */
	protected boolean isEmpty;
	/** 列表点击响应接口 */
	protected AdapterView.OnItemClickListener itemClickListener;
	private boolean isLoaded = false;

	static {
		fixHelper.fixfunc(new int[]{7022, 7023, 7024, 7025, 7026, 7027, 7028, 7029, 7030, 7031});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供同包的回调类访问私有方法
	static void refreshList(InfoListFragment fragment) {
		// Lets LoadMoreListener start a page-1 reload through the private method.
		fragment.refreshList();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Redraws the rows for any returned request, including request code 3 from
		// ItemClickListener, whatever the result code.
		adapter.notifyDataSetChanged();
	}

	/** 刷新信息 */
	private void refreshList() {
		// Resetting pageIndex to 1 makes RefreshHandler clear dataList before adding the reply,
		// because it clears only when arg1 is 1.
		isRefreshing = true;
		pageIndex = 1;
		noDataLayout.setVisibility(View.GONE);
		loadData();
	}

	/** 初始化消息处理句柄 */
	@SuppressLint("HandlerLeak")
	public void initHandler() {
		// The loader is made again here so its results reach this handler and activity.
		handler = new RefreshHandler(this);
		// 构造时还没有界面和handler
		loader = new InfoListLoader(getActivity(), handler);
	}

	public void initViews() {
		dataList = new ArrayList<InfoListEntity>();
		adapter = new InfoListAdapter(dataList, getActivity());
		listView.setAdapter(adapter);
		pageIndex = 1;
		pageSize = ApiCallback.pageSize;
		// Inside the sliding-menu activity the menu icon shows and the back arrow hides; elsewhere
		// it is the reverse.
		boolean inMenu = getActivity() instanceof SlideMenuActivity;
		topBackImage.setVisibility(inMenu ? View.VISIBLE : View.GONE);
		topArrowBackImage.setVisibility(inMenu ? View.GONE : View.VISIBLE);
	}

	/** 初始化监听器 */
	public void initListeners() {
		itemClickListener = new ItemClickListener(this);
		listView.setOnItemClickListener(itemClickListener);
		// LoadMoreListener is the pull-down callback and reloads page 1; RefreshListener is the
		// end-of-list callback and fetches the next page.
		listView.setOnRefreshListener(new LoadMoreListener(this));
		listView.setOnLoadListener(new RefreshListener(this));
		topBackLayout.setOnClickListener(this);
		noDataLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Tapping the empty view retries from page 1; the only other registered click, the top
		// back layout, opens the left menu or closes the activity.
		if (view.getId() == R.id.message_nodata_layout) {
			listView.onRefreshWait();
			refreshList();
		} else if (getActivity() instanceof SlideMenuActivity) {
			((SlideMenuActivity) getActivity()).showLeftMenu();
		} else {
			getActivity().finish();
		}
	}

	/** 加载数据 */
	protected void loadData() {
		// Fetches whatever pageIndex holds; callers set it first (1 for a refresh, incremented for
		// load more).
		loader.loadPage(infoId, pageIndex);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The handler and loader must exist before refreshList, and initViews sets pageIndex and
		// the adapter that RefreshHandler fills.
		infoId = getArguments().getString("channelId");
		titleText.setText(getArguments().getString("title"));
		initHandler();
		initViews();
		initListeners();
		listView.onRefreshWait();
		refreshList();
	}

	public InfoListFragment() {
		super();
		loader = new InfoListLoader(this.getActivity(), handler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.news_paged_list, container, false);
		// Fills the @ViewInject fields from rootView, so they are null until this runs.
		ViewUtils.inject(this, rootView);
		return rootView;
	}

}
