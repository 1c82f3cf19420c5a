/*
 * Searches contacts by keyword, page by page, and shows the hits with the keyword highlighted. The
 * listeners set in initListeners drive it. search either starts a fresh search or fetches the next
 * page, and ContactsSearchTask asks ContactsNetwork for one page with searchHandler, whose replies
 * go to SearchHandler. showResults reveals the list and ends the load-more footer. items, adapter,
 * pageNo, loading and searchInput are package-level for those helper classes.
 */
package com.eldero.android.product.components.independent.numList.activity;

import a.does.not.Exists2;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.EditTextWithDelete;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.numList.adapter.ContactsSearchAdapter;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.eldero.android.product.components.independent.numList.network.ContactsNetwork;

import java.util.ArrayList;
import java.util.List;

public class ContactsSearchActivity extends BaseActivity {
	
	/**
	 * Static and public, and set to "" when the class loads; initAdapter builds its first adapter
	 * from it, and the parameter of search hides this field.
	 */
	public static String keyword ; 
	int pageNo = 1;
	
	/**
	 * Static and replaced by each instance's initAdapter, so each task sends to the current value.
	 */
	private static Handler searchHandler;
	EditTextWithDelete searchInput;
	private ImageView clearButton;
	private RelativeLayout searchLayout;
	private SingleLayoutListView listView;
	
	ContactsSearchAdapter adapter;
	List<ContactsSingleEntity> items;
	boolean loading = false;

	static {
		fixHelper.fixfunc(new int[]{3386, 3387, 3388, 3389, 3390, 3391, 3392});
		initStaticFields();
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	static void initStaticFields() {
		keyword = "";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_search_activity);
		initViews();
		initAdapter();
		initListeners();
	}
	
	private void initListeners() {
		clearButton.setOnClickListener(new SearchBackClickListener(this));
		searchLayout.setOnClickListener(new SearchClickListener(this));
		searchInput.setOnClearListener(new SearchClearListener(this));
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		listView.setOnLoadListener(new SearchLoadMoreListener(this));
	}
	
	private void initAdapter() {
		items = new ArrayList<ContactsSingleEntity>();
		// With the initial keyword "", nothing is highlighted until search installs an adapter for
		// the real keyword.
		adapter = new ContactsSearchAdapter(this, items, R.layout.contacts_list_item_activity, keyword);
		listView.setAdapter(adapter);
		searchHandler = new SearchHandler(this);
	}
	
	// 新的关键字从第一页搜起，换上高亮这个关键字的适配器；加载更多时接着搜下一页
	final void search(String keyword) {
		if (!loading) {
			pageNo = 1;
			items.clear();
			adapter = new ContactsSearchAdapter(this, items, R.layout.contacts_list_item_activity, keyword);
			listView.setAdapter(adapter);
		}
		// The keyword travels as the task parameter, so a load-more must pass the same keyword
		// again to page through the same results.
		new ContactsSearchTask().execute(keyword);
	}
	
	final void showResults() {
		listView.setVisibility(View.VISIBLE);
		listView.onLoadMoreComplete();
	}
	
	private void initViews() {
		clearButton = (ImageView) findViewById(R.id.contacts_search_back);
		searchInput = (EditTextWithDelete) findViewById(R.id.contacts_search_input);
		searchLayout = (RelativeLayout) findViewById(R.id.contacts_search_btn);
		listView = (SingleLayoutListView) findViewById(R.id.contacts_search_list);
		// Pull-to-refresh is off, so new results come only from search and load-more.
		listView.setCanRefresh(false);
		listView.setCanLoadMore(true);
		listView.setAutoLoadMore(true);
	}

	private class ContactsSearchTask extends AsyncTask{
		ContactsSearchActivity activity;

		static {
			fixHelper.fixfunc(new int[]{6317, 6318, 6319, 6320, 6321});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		/**
		 * pageNo is read here on the background thread, so the request uses whatever page number
		 * is set when the task runs.
		 */
		protected Void load(String... params) {
			new ContactsNetwork(activity, searchHandler).searchContacts(params[0], String.valueOf(pageNo));
			return null;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// String.valueOf turns the raw Object argument into the keyword, so a null keyword
			// becomes the text "null".
			return load(String.valueOf(params[0]));
		}

		@Override
		protected void onPreExecute() {
			// Set before doInBackground, which always runs after onPreExecute.
			activity = ContactsSearchActivity.this;
		}
	}

}
