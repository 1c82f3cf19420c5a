/*
 * Shows the starred contacts kept in the local database as an indexed list with a quick alphabetic
 * scroll bar. onActivityCreated builds the views, then the adapter over the shared contacts list,
 * then the click listeners. Each onResume reloads through an AsyncTask that reads every stored
 * entity on a background thread and swaps the list contents on the main thread. The listener
 * classes reach into the package-visible fields to open details, unstar entries and re-measure the
 * bar.
 */
package com.eldero.android.product.components.independent.numList.controller;

import a.does.not.Exists2;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseFragment;
import com.eldero.android.product.components.independent.numList.adapter.ContactsIndexAdapter;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.eldero.android.product.components.independent.numList.view.QuickAlphabeticBar;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class ContactsCollectionFragment extends BaseFragment {
	private ProgressBar progressBar;
	ContactsIndexAdapter adapter;
	QuickAlphabeticBar alphabeticBar;
	/**
	 * Backing list for the adapter. It is cleared and refilled in place, never replaced, so the
	 * adapter keeps seeing the same object.
	 */
	ArrayList<ContactsSingleEntity> contacts;
	private ListView listView;
	private ImageView fastPositionView;
	/**
	 * Raw result of the last database read. It keeps its previous value when a read throws.
	 */
	private List<ContactsSingleEntity> loadedContacts;
	DbUtils dbUtils;
	/**
	 * Current long-press dialog, set by CollectionItemLongClickListener and dismissed by
	 * UnstarClickListener.
	 */
	AlertDialog dialog;
	private LinearLayout noDataLayout;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.contacts_collection_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initViews must run before initAdapter, because the adapter takes alphabeticBar and is
		// set on listView, and both are looked up in initViews.
		initViews();
		initAdapter();
		setListeners();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume makes the list match the database each time the page comes
		// back into view.
		loadData();
	}


	private void setListeners() {
		listView.setOnItemClickListener(new CollectionItemClickListener(this));

		listView.setOnItemLongClickListener(new CollectionItemLongClickListener(this));
	}

	private void initAdapter() {
		contacts = new ArrayList<ContactsSingleEntity>();
		adapter = new ContactsIndexAdapter(getActivity(), contacts, R.layout.contacts_collection_list_item_fragment, alphabeticBar);
		listView.setAdapter(adapter);
	}

	private void initViews() {
		listView = (ListView) rootView.findViewById(R.id.listview);

		initNoDataView();

		progressBar = (ProgressBar) rootView.findViewById(R.id.classify_progressbar);
		// 实例化快速索引条
		alphabeticBar = (QuickAlphabeticBar) rootView.findViewById(R.id.fast_scroller);
		fastPositionView = (ImageView) rootView.findViewById(R.id.fast_position);
		alphabeticBar.init(getActivity(), fastPositionView);
		alphabeticBar.setListView(listView);
		// getHeight() is usually 0 before the first layout pass, so FastScrollLayoutListener sets
		// the height again once layout has happened.
		alphabeticBar.setHight(alphabeticBar.getHeight());
		alphabeticBar.setVisibility(View.VISIBLE);
		alphabeticBar.getViewTreeObserver().addOnGlobalLayoutListener(new FastScrollLayoutListener(this));


		dbUtils = DbUtils.create(getActivity());
		dbUtils.configDebug(true);

	}

	private void initNoDataView() {
		noDataLayout = (LinearLayout) rootView.findViewById(R.id.list_nodata_layout);
		noDataLayout.setOnClickListener(new ReloadClickListener(this));
		// With the empty view set, the list view itself switches to noDataLayout whenever the
		// adapter has no rows.
		listView.setEmptyView(noDataLayout);
	}

	// The task's method bodies are registered natively through fixHelper.
	private static class LoadCollectionTask extends AsyncTask<Void, Void, List<ContactsSingleEntity>> {
		ContactsCollectionFragment fragment;

		static {
			fixHelper.fixfunc(new int[]{2422, 2423, 2424, 2425, 2426, 2427, 2428});
			if (Build.VERSION.SDK_INT <= 0) {
				Exists2.class.toString();
			}
		}

		LoadCollectionTask(ContactsCollectionFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		protected void onPreExecute() {
			fragment.progressBar.setVisibility(View.VISIBLE);
		}

		// 本地数据库里加了星标的联系人
		@Override
		protected List<ContactsSingleEntity> doInBackground(Void... params) {
			try {
				// A DbException is only printed, and the previous loadedContacts is returned
				// instead; onPostExecute treats a null result as an empty list.
				fragment.loadedContacts = fragment.dbUtils.findAll(ContactsSingleEntity.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			return fragment.loadedContacts;
		}

		@Override
		protected void onPostExecute(List<ContactsSingleEntity> result) {
			fragment.updateViewVisibility();
			fragment.contacts.clear();
			if (result != null) {
				fragment.contacts.addAll(result);
			}
			fragment.adapter.refresh();
			fragment.adapter.notifyDataSetChanged();
		}
	}

	final void loadData() {
		// Each call creates a fresh task, since an AsyncTask instance can be executed only once.
		new LoadCollectionTask(this).execute();
	}

	private void updateViewVisibility() {
		// The spinner is hidden and the list revealed after a load finishes. The empty view is
		// left to the list view's own switching.
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.GONE);
		}
		if (listView.getVisibility() == View.GONE) {
			listView.setVisibility(View.VISIBLE);
		}
	}
}
