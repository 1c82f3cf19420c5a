package com.eldero.android.product.application.control.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.net.HttpUtils;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 意见反馈界面（由 Opinion* 监听器与 SplashHandler 操作）：反馈列表（下拉刷新、加载更多）和提交新的反馈
 */
@ContentView(R.layout.opinion)
public class Opinion extends BaseActivity {
	/** 反馈内容最多字数 */
	static final int MAX_LENGTH = 200;
	// SplashHandler 的消息码：列表加载完（arg1 页码）、提交完；obj 为服务器返回的json，失败时为null
	static final int LIST_LOADED = 1;
	static final int SUBMITTED = 2;

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.opinion_list)
	private SingleLayoutListView listView;
	@ViewInject(R.id.opinion_content)
	private EditText contentInput;
	@ViewInject(R.id.opinion_count)
	private TextView countText;
	@ViewInject(R.id.opinion_submit)
	private Button submitButton;

	/**
	 * The adapter is built on this list, so it is changed in place and never replaced.
	 */
	private ArrayList<HashMap<String, String>> opinions = new ArrayList<HashMap<String, String>>();
	private SimpleAdapter adapter;
	private int page;
	private SplashHandler opinionHandler;

	// 供同包的回调类访问私有字段
	static EditText contentInputOf(Opinion opinion) {
		return opinion.contentInput;
	}

	static void submitOpinion(Opinion opinion, String content) {
		opinion.submit(content);
	}

	static TextView countTextOf(Opinion opinion) {
		return opinion.countText;
	}

	static void loadPage(Opinion opinion, int page) {
		opinion.loadList(page);
	}

	static int pageOf(Opinion opinion) {
		return opinion.page;
	}

	static void showLoadedList(Opinion opinion, int page, String json) {
		opinion.listLoaded(page, json);
	}

	static void showSubmitResult(Opinion opinion, String json) {
		opinion.submitted(json);
	}

	@Override
	public void setupViews() {
		titleText.setText(R.string.opinion_title);
		// The counter starts at zero characters against MAX_LENGTH.
		countText.setText(getString(R.string.opinion_count, 0, MAX_LENGTH));
		adapter = new SimpleAdapter(this, opinions, R.layout.opinion_item, new String[]{"content", "time"},
				new int[]{R.id.opinion_item_content, R.id.opinion_item_time});
		listView.setAdapter(adapter);
	}

	@Override
	public void setupData() {
		// Must exist before the first request, since the worker thread posts to it.
		opinionHandler = new SplashHandler(this);
		listView.onRefreshWait();
		loadList(1);
	}

	@Override
	public void setupListeners() {
		backLayout.setOnClickListener(new OpinionClickListener(this));
		submitButton.setOnClickListener(new OpinionSecondClickListener(this));
		contentInput.addTextChangedListener(new OpinionTextWatcher(this));
		listView.setOnRefreshListener(new OpinionRefreshListener(this));
		listView.setOnLoadListener(new OpinionLoadMoreListener(this));
	}

	// 在后台线程请求，结果交给 SplashHandler
	private void request(final String url, final int what, final int page) {
		new Thread() {
			@Override
			public void run() {
				// Runs on the worker thread; arg1 carries the page, 0 for a submit, and obj is the
				// response.
				opinionHandler.obtainMessage(what, page, 0, HttpUtils.get(url)).sendToTarget();
			}
		}.start();
	}

	private void loadList(int page) {
		request(NativeApi.getInstance().getOpinionListUrl(page), LIST_LOADED, page);
	}

	private void submit(String content) {
		// Stays disabled until submitted() runs, so a second submit cannot start while one is
		// pending.
		submitButton.setEnabled(false);
		request(NativeApi.getInstance().getOpinionSubmitUrl(content), SUBMITTED, 0);
	}

	// 第一页替换列表，以后的页接在后面；不满一页时没有更多
	private void listLoaded(int page, String json) {
		try {
			JSONArray list = new JSONObject(json).getJSONArray("list");
			// Page 1 is a refresh and replaces the list; later pages append.
			if (page == 1) {
				opinions.clear();
			}
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				HashMap<String, String> opinion = new HashMap<String, String>();
				opinion.put("content", item.optString("content"));
				opinion.put("time", item.optString("time"));
				opinions.add(opinion);
			}
			// Updated only after a successful parse, so a failed load leaves the last good page.
			this.page = page;
			adapter.notifyDataSetChanged();
			listView.setLoadFailed(false);
			// A short page ends paging: with pageSize 10, a page of 7 items turns load-more off.
			listView.setCanLoadMore(list.length() >= ApiCallback.pageSize);
		} catch (Exception e) {
			// 网络失败（json为null）或返回内容不对
			listView.setLoadFailed(true);
			MessageToast.getInstance().show(getString(R.string.bad_net), this);
		}
		// Both indicators are stopped whether the load succeeded or failed.
		listView.onRefreshComplete();
		listView.onLoadMoreComplete();
	}

	// 提交成功：清空输入并刷新列表；服务器拒绝时提示它的消息
	private void submitted(String json) {
		// Re-enabled before parsing so the user can retry after any failure.
		submitButton.setEnabled(true);
		try {
			JSONObject result = new JSONObject(json);
			// A rejection needs both modecode and message; the input is then kept for editing.
			if (!result.isNull("modecode") && !result.isNull("message")) {
				MessageToast.getInstance().show(result.getString("message"), this);
				return;
			}
			contentInput.setText("");
			MessageToast.getInstance().show(getString(R.string.opinion_submitted), this);
			listView.onRefresh();
		} catch (Exception e) {
			MessageToast.getInstance().show(getString(R.string.bad_net), this);
		}
	}
}
