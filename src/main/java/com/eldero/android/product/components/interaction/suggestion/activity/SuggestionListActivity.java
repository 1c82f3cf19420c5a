/*
 * Shows the ideas submitted for one solicitation. The solicitation id comes from the
 * "solicitationID" extra, and its title is read from the local database. onRefresh and onLoadMore
 * request a page from SuggestionService. ListHandler stores that page, or an empty list, in
 * cachedSuggestions and calls finishLoading. finishLoading marks any failure and calls
 * showLoadedPage to replace or extend the rows. setupListeners starts the first refresh, which
 * uses the presenter and adapter built in setupData.
 */
package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.suggestion.adapter.IdeaListAdapter;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionDao;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionRecord;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@ContentView(R.layout.suggestion_list)
@SuppressLint("HandlerLeak")
public class SuggestionListActivity extends BaseActivity implements
		View.OnClickListener, SingleLayoutListView.OnLoadMoreListener,
		SingleLayoutListView.OnRefreshListener {
	@ViewInject(R.id.idealevy_listview)
	private SingleLayoutListView listView;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView backImg;
	private Handler handler;
	private SuggestionService presenter;
	private String solicitationId ;

	private ArrayList<SuggestionRecord> suggestions ;
	/**
	 * The latest page from ListHandler. Each result replaces it rather than merging with it, and
	 * showLoadedPage reads it.
	 */
	private ArrayList<SuggestionRecord> cachedSuggestions ;
	private IdeaListAdapter adapter;

	private String categoryId;
	private String title;
	private String startTime;
	private String endTime;
	private int startPosition ;

	/**
	 * Reset to 1 by a refresh and increased by one for each load-more.
	 */
	private int page;

	private boolean loading;
	private boolean refreshing;

	static {
		fixHelper.fixfunc(new int[]{7876, 7877, 7878, 7879, 7880, 7881, 7882, 7883});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供同包的回调类访问私有字段
	static ArrayList<SuggestionRecord> setCachedSuggestionsOf(SuggestionListActivity activity, ArrayList<SuggestionRecord> list) {
		activity.cachedSuggestions = list;
		return list;
	}

	/**
	 * Sets the failure mark first, then applies the page, so even a failed load ends both
	 * indicators through showLoadedPage.
	 */
	static void finishLoading(SuggestionListActivity activity, boolean failed) {
		activity.listView.setLoadFailed(failed);
		activity.showLoadedPage();
	}

	// 请求一页意见
	private void requestPage() {
		// Where SuggestionFragment passes its category, this passes the solicitation id, and it
		// uses 1 instead of 0 as the last argument.
		presenter.uploadSuggestion(solicitationId, page, startTime, endTime, "", "", 1);
	}

	// 一页意见到达：刷新时换掉列表，不满一页时没有更多
	private void showLoadedPage() {
		// Only a refresh clears the rows; a load-more appends after them.
		if (refreshing) {
			suggestions.clear();
		}
		suggestions.addAll(cachedSuggestions);
		// Load-more stays on only after a full page. With a pageSize of 10, a page of 10 keeps it
		// on and a page of 4 turns it off.
		listView.setCanLoadMore(cachedSuggestions.size() >= ApiCallback.pageSize);
		adapter.notifyDataSetChanged();
		// Both indicators are closed whichever one started the load. refreshing is cleared so that
		// the next load-more appends.
		listView.onRefreshComplete();
		listView.onLoadMoreComplete();
		loading = false;
		refreshing = false;
	}
 
	// 一条征集收到的意见，标题是征集的标题
	@Override
	public void setupData() {
		solicitationId = getIntent().getStringExtra("solicitationID");
		// Opens "jmportal.db" at database version 3 through xUtils DbUtils just to look up the
		// solicitation's title.
		title = new SuggestionDao(this, DbUtils.create(this, "jmportal.db", 3, null)).queryTitle(solicitationId);
		titleText.setText(title);
		backImg.setVisibility(View.VISIBLE);
		handler = new ListHandler(this);
		presenter = new SuggestionService(this, handler);
		suggestions = new ArrayList<SuggestionRecord>();
		adapter = new IdeaListAdapter(this, suggestions);
		listView.setAdapter(adapter);
	}

	@Override
	public void setupListeners() {
		backLayout.setOnClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		listView.onRefresh();
	}

	@Override
	public void onLoadMore() {
		if (loading) {
			listView.onLoadMoreComplete();
			return;
		}
		loading = true;
		page++;
		requestPage();
	}

	@Override
	public void onRefresh() {
		loading = true;
		refreshing = true;
		page = 1;
		requestPage();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_back_rl) {
			finish();
		}
	}
  
}
