/*
 * Shows a paged list of contacts in one category, with pull-to-refresh and load-more. onCreate
 * runs initViews, initAdapter and initListeners in that order, and initAdapter creates the static
 * listHandler and starts the first load. loadData runs ContactsListLoadTask, which requests page
 * pageNo of cateId from ContactsNetwork with listHandler, so the replies go to ListHandler.
 * updateView then restores the indicators and clears loading. items, adapter, pageNo, loading and
 * listView are package-level so the helper listener and handler classes can change them.
 */
package com.eldero.android.product.components.independent.numList.activity;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.numList.adapter.ContactsSearchAdapter;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.eldero.android.product.components.independent.numList.network.ContactsNetwork;

import java.util.ArrayList;
import java.util.List;

public class ContactsListActivity extends BaseActivity {

	private LinearLayout emptyLayout;
	private TextView titleView;
	private RelativeLayout backLayout;
	
	/**
	 * Starts at 1 and is read when the background task runs, not when loadData is called.
	 */
	int pageNo = 1;
	private String cateId = "";
	private String title = "";
	
	SingleLayoutListView listView;
	ContactsSearchAdapter adapter;
	List<ContactsSingleEntity> items;
	private ProgressBar progressBar;
	/**
	 * Static, so it holds the newest instance's handler, and every ContactsListLoadTask sends to
	 * the current value.
	 */
	static Handler listHandler;
	/**
	 * Cleared by updateView once a reply has been handled.
	 */
	boolean loading = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_list_activity);
		initViews();
		initAdapter();
		initListeners();
	}
	
	private void initListeners(){
		listView.setOnItemClickListener(new ListItemClickListener(this));
		backLayout.setOnClickListener(new ListBackClickListener(this));
		listView.setOnRefreshListener(new ListRefreshListener(this));
		listView.setOnLoadListener(new ListLoadMoreListener(this));
	}
	
	private void initAdapter(){
		items = new ArrayList<ContactsSingleEntity>();
		// With an empty keyword the adapter shows names without highlighting.
		adapter = new ContactsSearchAdapter(this, items,R.layout.contacts_list_item_activity,"");
		listView.setAdapter(adapter);
		
		listHandler = new ListHandler(this);
		loadData();
	}
	
	/**
	 * After any reply it hides the spinner, shows the list, sets the empty layout by adapter
	 * count, resets loading, and closes both the refresh header and the load-more footer.
	 */
	final void updateView() {
		/**
		 * 更新状态，隐藏菊花
		 */
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.GONE);
		}
		
		if (listView.getVisibility() == View.GONE) {
			listView.setVisibility(View.VISIBLE);
		}
		/**
		 * 显示内容提示
		 */
		if (adapter.getCount() <= 0) {
			// 如果adapter的内容为空，则显示提示语
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.GONE);
		}
		loading = false;
		listView.onRefreshComplete();
		listView.onLoadMoreComplete();
	}
	
	private void initViews(){
		emptyLayout = (LinearLayout)findViewById(R.id.list_nodata_layout);
		titleView = (TextView)findViewById(R.id.tv_title);
		backLayout = (RelativeLayout)findViewById(R.id.top_back_rl);
		listView = (SingleLayoutListView)findViewById(R.id.ptr_listview);
		// Both pull-to-refresh and paged load-more are on here, unlike the child-category screen.
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		listView.setMoveToFirstItemAfterRefresh(false);
		listView.setDoRefreshOnUIChanged(false);
		// initEmptyView uses both emptyLayout and listView, so it must run after both are found.
		initEmptyView();
		progressBar = (ProgressBar)findViewById(R.id.classify_progressbar);
		Intent intent = getIntent();
		cateId = intent.getStringExtra("cateid");
		title = intent.getStringExtra("title");
		titleView.setText(title);
	}
	
	private void initEmptyView(){
		/**
		 * 点击重新获取
		 */
		emptyLayout.setOnClickListener(new ListRetryClickListener(this));
		// The retry layout also serves as the list's empty view.
		listView.setEmptyView(emptyLayout);
	}
	
	final void loadData(){
		new ContactsListLoadTask().execute(new Void[0]);
	}
	
	/**
	 * No result is returned from the background step; replies arrive through listHandler.
	 */
	private class ContactsListLoadTask extends AsyncTask{
		ContactsListActivity activity;

		static {
			fixHelper.fixfunc(new int[]{7134, 7135, 7136, 7137, 7138});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		protected Void load(Void... params) {
			// cateId and pageNo are read from the outer activity at this moment, on the background
			// thread.
			new ContactsNetwork(activity, listHandler).loadSubClassList(cateId, String.valueOf(pageNo));
			return null;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return load();
		}

		@Override
		protected void onPreExecute() {
			// Set on the main thread before the background step runs, so load never sees it null.
			activity = ContactsListActivity.this;
			// The spinner appears only for a load into an empty list; a refresh or next page with
			// rows shown uses the list's header and footer.
			if (items.isEmpty()) {
				emptyLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}
}
