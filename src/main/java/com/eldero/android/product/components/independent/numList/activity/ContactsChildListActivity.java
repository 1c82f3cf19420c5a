/*
 * Shows one level of contact categories for the category id passed in the starting intent.
 * onCreate must run initViews, initAdapter and bindListeners in that order, because the later
 * steps use the views found first; initAdapter also starts the first load. loadData runs
 * ContactsChildLoadTask, whose background step asks ContactsNetwork for the class list and hands
 * it childHandler. The replies come back to ChildListHandler, which fills items and calls
 * updateView. The package-level items, adapter and refreshing fields are the state shared with the
 * helper listener and handler classes.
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
import com.eldero.android.product.components.independent.numList.adapter.ContactsChildAdapter;
import com.eldero.android.product.components.independent.numList.model.ContactsCategoryEntity;
import com.eldero.android.product.components.independent.numList.network.ContactsNetwork;

import java.util.ArrayList;
import java.util.List;

public class ContactsChildListActivity extends BaseActivity {

	private TextView titleView;
	
	private String cateId = "";
	private String title = "";
	private SingleLayoutListView listView;
	private ProgressBar progressBar;
	private LinearLayout emptyLayout;
	ContactsChildAdapter adapter;
	List<ContactsCategoryEntity> items;
	/**
	 * True only between a pull-to-refresh firing DelayedRefreshTask and the next 888 reply;
	 * ChildListHandler reads it to replace rows rather than append them.
	 */
	boolean refreshing = false;
	private RelativeLayout backLayout;
	private Handler childHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_child_list_activity);
		
		initViews();
		initAdapter();
		bindListeners();
	}
	
	private void initAdapter(){
		items = new ArrayList<ContactsCategoryEntity>();
		adapter = new ContactsChildAdapter(this, items,R.layout.contacts_child_list_item_with_right_arrow_activity);
		listView.setAdapter(adapter);
		// refreshHandler is static, so each new instance overwrites it, while childHandler keeps
		// this instance's own handler for its loads.
		refreshHandler = new ChildListHandler(this);
		childHandler = refreshHandler;
		loadData();
	}
	
	/**
	 * Shared by every instance of this screen; ChildListRefreshListener posts delayed refreshes on
	 * it.
	 */
	static Handler refreshHandler ; 
	
	/**
	 * Called by ChildListHandler after every reply. It hides the spinner, makes the list visible,
	 * shows the empty layout only when the adapter has no rows, and closes the pull-to-refresh
	 * header.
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
		listView.onRefreshComplete();
	}
	
	private void bindListeners(){
		listView.setOnRefreshListener(new ChildListRefreshListener(this));
		listView.setOnItemClickListener(new ChildItemClickListener(this));
		backLayout.setOnClickListener(new ChildBackClickListener(this));
	}
	
	private void initViews(){
		titleView = (TextView)findViewById(R.id.tv_title);
		listView = (SingleLayoutListView)findViewById(R.id.ptr_listview);
		// Only pull-to-refresh is enabled, because a category level is fetched in one request with
		// no page number.
		listView.setCanLoadMore(false);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		listView.setMoveToFirstItemAfterRefresh(false);
		
		listView.setDoRefreshOnUIChanged(false);
		backLayout = (RelativeLayout) findViewById(R.id.top_back_rl);
		initEmptyView();
		progressBar = (ProgressBar)findViewById(R.id.classify_progressbar);
		Intent intent = getIntent();
		// Both extras come from ChildItemClickListener, and cateId selects which level
		// loadClassList fetches.
		cateId = intent.getStringExtra("cateid");
		title = intent.getStringExtra("title");
		titleView.setText(title);
	}
	
	private void initEmptyView(){
		
		emptyLayout = (LinearLayout)findViewById(R.id.list_nodata_layout);
		/**
		 * 点击重新获取
		 */
		emptyLayout.setOnClickListener(new ChildRetryClickListener(this));
		// The same layout serves as the list's empty view and as the retry button.
		listView.setEmptyView(emptyLayout);
	}
	
	final void loadData(){
		new ContactsChildLoadTask().execute(new Void[0]);
	}
	
	/**
	 * Raw AsyncTask: doInBackground ignores its arguments and returns null, and the data arrives
	 * through the handler rather than onPostExecute.
	 */
	private class ContactsChildLoadTask extends AsyncTask{
		ContactsChildListActivity activity;

		static {
			fixHelper.fixfunc(new int[]{2456, 2457, 2458, 2459, 2460});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		protected Void load(Void... params) {
			new ContactsNetwork(activity, activity.childHandler).loadClassList(cateId);
			return null;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return load();
		}

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the main thread before doInBackground, so activity is set
			// before load reads it.
			activity = ContactsChildListActivity.this;
			// The spinner appears only for a load into an empty list; a pull-to-refresh with rows
			// present relies on the list's own header.
			if (items.isEmpty()) {
				emptyLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			}
		}
	}
}
