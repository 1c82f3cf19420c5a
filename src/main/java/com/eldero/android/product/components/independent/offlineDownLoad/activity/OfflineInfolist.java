/*
 * Shows a paged, pull-to-refresh list of items for one offline record passed in through the
 * intent. onCreate must run its steps in order: setupViews reads the record and column id,
 * initViews binds views and the task database, initListeners builds the handler, adapter and
 * resource manager, and refreshData requests page 1. updateList merges tempList into dataList,
 * replacing the contents on a refresh or appending on load-more. When a child screen returns a
 * read result, handleResult puts the returned item back at the remembered position and marks it in
 * the task database.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.offlineDownLoad.adapter.InfolistAdapter;
import com.eldero.android.product.components.independent.offlineDownLoad.db.OfflineTaskDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.task.ResourceManager;

import java.util.ArrayList;

public class OfflineInfolist extends BaseActivity {

	/**
	 * 离线下载列表的公共主页面
	 */

	public RelativeLayout topLayout;
	/**
	 * Index in dataList that handleResult overwrites; it must be set to a valid index before a
	 * child screen returns, or remove/add throws.
	 */
	protected int position;
	public SingleLayoutListView listView;
	public LinearLayout noDataLayout;
	public RelativeLayout backBtn;
	public Handler listHandler;
	protected InfolistAdapter adapter;
	private ResourceManager jsonLoader;
	public TextView titleText;

	/**
	 * Replaced in setupViews by the record passed as offlineSelectEntity; initViews takes the
	 * title from it, so setupViews has to run first.
	 */
	private DownloadRecord selectEntity = new DownloadRecord();
	/**
	 * The adapter is built on this same list object, so it must be changed in place
	 * (clear/addAll/remove), never reassigned.
	 */
	protected ArrayList<DownloadItem> dataList = new ArrayList<DownloadItem>();
	/**
	 * Holds the most recently loaded page until updateList merges it.
	 */
	protected ArrayList<DownloadItem> tempList = new ArrayList<DownloadItem>();
	protected OfflineTaskDao dbHelper;

	/**
	 * Tells updateList whether to clear dataList before appending.
	 */
	protected boolean isRefresh = true;
	protected boolean isLoadingMore = false;
	protected int startPage = 1;
	protected String keyword = "";
	protected String sortOrder = "";
	protected String searchText = "";
	protected int pageSize = 1;
	/**
	 * Page number sent by loadData; refreshData resets it to 1.
	 */
	protected int pageIndex = 1;
	/**
	 * Set from the record's getStartTime in setupViews and sent as the column argument of every
	 * page request.
	 */
	protected String columnId = "";

	protected AdapterView.OnItemClickListener itemClickListener = new InfolistItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offline_infolist);

		// Must come before initViews, which reads selectEntity for the title.
		setupViews();
		initViews();
		initListeners();
		refreshData();
	}

	private void initViews() {
		backBtn = (RelativeLayout) findViewById(R.id.top_back_btn);
		topLayout = (RelativeLayout) findViewById(R.id.top_rl);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		noDataLayout = (LinearLayout) findViewById(R.id.nodata_layout);
		listView = (SingleLayoutListView) findViewById(R.id.offline_list);
		// Load-more fires automatically at the list end, and refresh keeps the scroll position
		// instead of jumping to the first item.
		listView.setCanLoadMore(true);
		listView.setAutoLoadMore(true);
		listView.setCanRefresh(true);
		listView.setMoveToFirstItemAfterRefresh(false);
		listView.setDoRefreshOnUIChanged(false);
		titleText.setText(selectEntity.getSpeed());

		dbHelper = new OfflineTaskDao(this);

	}

	@SuppressLint("HandlerLeak")
	public void initListeners() {
		listHandler = new InfolistHandler(this);
		// The adapter and resource manager need listHandler, so it is created first; jsonLoader
		// must exist before refreshData calls loadData.
		adapter = new InfolistAdapter(dataList, this);
		listView.setAdapter(adapter);
		jsonLoader = new ResourceManager(this, listHandler);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnRefreshListener(new InfolistRefreshListener(this));
		listView.setOnLoadListener(new InfolistLoadMoreListener(this));
		backBtn.setOnClickListener(new InfolistBackListener(this));
	}

	/**
	 * Resets paging so the next updateList clears old rows; for example, after scrolling to page 3
	 * a refresh asks for page 1 again.
	 */
	public void refreshData() {
		isRefresh = true;
		isLoadingMore = false;
		pageIndex = 1;
		listView.startRefresh();
		loadData();
	}

	public void loadData() {
		// Requests page pageIndex with a fixed size of 15 for the current column.
		jsonLoader.fetchPage(columnId, pageIndex, 15);
	}

	protected void updateList() {
		// Example: on load-more with 15 rows shown and 15 in tempList, the list grows to 30; on
		// refresh it becomes just those 15.
		if (isRefresh) {
			dataList.clear();
		}
		dataList.addAll(tempList);
		// The empty-state layout is shown only when nothing is left after the merge.
		if (dataList.size() > 0) {
			noDataLayout.setVisibility(View.GONE);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setupViews() {
		selectEntity = (DownloadRecord) getIntent().getSerializableExtra("offlineSelectEntity");
		columnId = selectEntity.getStartTime();
	}

	public void handleResult(android.content.Intent data) {
		DownloadItem entity = (DownloadItem) data.getSerializableExtra("listEntity");
		// The returned item is marked by id in the task database before the on-screen copy is
		// replaced.
		dbHelper.updateById(entity.getId());
		// Removing and re-adding at the same index keeps the row order unchanged.
		dataList.remove(position);
		dataList.add(position, entity);
		adapter.notifyDataSetChanged();
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result codes 33 and 44 are handled alike, whatever the request code; the result is
		// applied only when data is present and its result extra equals readok.
		if (resultCode == 33 || resultCode == 44) {
			if (data == null) {
				return;
			}
			if (!"readok".equals(data.getStringExtra("result"))) {
				return;
			}
			handleResult(data);
		}
	}

}
