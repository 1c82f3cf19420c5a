/*
 * Lists solicitations with pull-to-refresh. Stored records appear first, then pages are fetched
 * from the server. onRefresh and onLoadMore ask SuggestionService for a page, and FragmentHandler
 * receives the result. On success FragmentHandler calls showLoadedPage, which reads the stored
 * records back through loadSuggestions. The refreshing flag, set here and read by the handler,
 * decides whether the list is replaced or extended. Tapping a row opens SuggestionDetailActivity
 * with the whole list.
 */
package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.interaction.suggestion.adapter.MainListAdapter;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionRecord;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class SuggestionFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, SingleLayoutListView.OnLoadMoreListener,
		SingleLayoutListView.OnRefreshListener {
	private View rootView;
	private  SuggestionService presenter;
	private Handler handler;
	private ArrayList<SuggestionRecord> suggestions;
	private ArrayList<SuggestionRecord> pendingSuggestions;
	private MainListAdapter adapter;
	private boolean loading;
	/**
	 * Package-visible so that FragmentHandler can tell a refresh from a load-more when the result
	 * arrives.
	 */
	boolean refreshing;
	private int  page ;
	private String categoryId;
	private String title;
	private String startTime;
	private String endTime;
	/**
	 * Copied from ApiCallback.pageSize. A page read back shorter than this turns load-more off.
	 */
	private int pageSize ;
	private int totalCount;
	private boolean hasMore;
	private SharedPreferences preferences;
	private View emptyView;
	private boolean isFirstLoad;
	@ViewInject(R.id.top_rl) public RelativeLayout topLayout;
	@ViewInject(R.id.top_btn_rl) public RelativeLayout titleLayout;

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.top_back_img)
	private ImageView backImg;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView arrowBackImg;
	@ViewInject(R.id.top_setting_btn)
	private ImageView settingBtn;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.idealevy_listview)
	SingleLayoutListView listView;

	static {
		fixHelper.fixfunc(new int[]{7712, 7713, 7714, 7715, 7716, 7717, 7718, 7719, 7720, 7721, 7722});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.suggestion_main, container, false);
		ViewUtils.inject(this, rootView);
		initTitleBar();
		initData();
		initListeners();
		showCachedAndRefresh();
		return rootView;
	}

	// 标题栏：返回打开左菜单，右上角打开右菜单
	private void initTitleBar() {
		// With no arguments bundle the title is empty. A bundle without a "title" key gives null.
		title = getArguments() == null ? "" : getArguments().getString("title");
		titleText.setText(title);
		arrowBackImg.setVisibility(View.GONE);
		backImg.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.VISIBLE);
	}

	private void initData() {
		handler = new FragmentHandler(this);
		presenter = new SuggestionService(getActivity(), handler);
		pageSize = ApiCallback.pageSize;
		suggestions = new ArrayList<SuggestionRecord>();
		adapter = new MainListAdapter(getActivity(), suggestions);
		listView.setAdapter(adapter);
	}

	private void initListeners() {
		backLayout.setOnClickListener(this);
		titleLayout.setOnClickListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnLoadMoreListener(this);
		listView.setOnItemClickListener(this);
	}

	// 先显示读过的征集，再从服务器刷新
	private void showCachedAndRefresh() {
		isFirstLoad = true;
		// Offset 0 reads the stored first page, so the list is not blank while the server request
		// runs.
		suggestions.addAll(presenter.loadSuggestions(0));
		adapter.notifyDataSetChanged();
		listView.onRefresh();
	}

	// 一页征集存进本地之后：从本地取出这一页（刷新时换掉列表），不满一页时没有更多
	final void showLoadedPage() {
		// Passes 0 for a refresh and the current row count otherwise. For example, a load-more
		// with 20 rows on screen passes 20.
		pendingSuggestions = presenter.loadSuggestions(refreshing ? 0 : suggestions.size());
		if (refreshing) {
			suggestions.clear();
		}
		suggestions.addAll(pendingSuggestions);
		totalCount = suggestions.size();
		// With a pageSize of 10, a page of 10 keeps load-more on and a page of 7 turns it off. If
		// the last page is exactly full, load-more stays on, and the next load-more reads an empty
		// page.
		hasMore = pendingSuggestions.size() >= pageSize;
		listView.setCanLoadMore(hasMore);
		adapter.notifyDataSetChanged();
		loading = false;
		isFirstLoad = false;
	}

	// 下一页
	@Override
	public void onLoadMore() {
		// A load-more while a request is pending only closes its own indicator, so load-more never
		// starts a second request. onRefresh has no such check.
		if (loading) {
			listView.onLoadMoreComplete();
			return;
		}
		loading = true;
		refreshing = false;
		page++;
		presenter.uploadSuggestion(categoryId, page, startTime, endTime, "", "", 0);
	}

	// 第一页
	@Override
	public void onRefresh() {
		loading = true;
		refreshing = true;
		page = 1;
		presenter.uploadSuggestion(categoryId, page, startTime, endTime, "", "", 0);
	}

	// 打开征集详情：可左右翻看列表里的征集
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Positions count the list's header views, so they are shifted. With one header, position
		// 1 is record 0. Taps outside the record range are ignored.
		int index = arg2 - listView.getHeaderViewsCount();
		if (index >= 0 && index < suggestions.size()) {
			Intent intent = new Intent(getActivity(), SuggestionDetailActivity.class);
			// The whole list goes as a serializable extra, so every SuggestionRecord in it must be
			// serializable.
			intent.putExtra("suggestions", suggestions);
			intent.putExtra("index", index);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		// The menus exist only when the host is SlideMenuActivity. Under any other host, title-bar
		// clicks do nothing.
		if (!(getActivity() instanceof SlideMenuActivity)) {
			return;
		}
		if (v.getId() == R.id.top_back_rl) {
			((SlideMenuActivity) getActivity()).showLeftMenu();
		} else if (v.getId() == R.id.top_btn_rl) {
			((SlideMenuActivity) getActivity()).showRightMenu();
		}
	}
}
