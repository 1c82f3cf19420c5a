/*
 * Shows the signed-in user's own reports in a pull-to-refresh list, reusing the report list layout
 * with the bottom bar hidden. Without a local user, it asks the user to log in, opens the login
 * screen with this class as the target, and finishes. Data loads go through ReportDataManager,
 * which reports back to ReportMyListHandler. The handler and the refresh, load-more and item
 * listeners reach this activity's private fields through the static accessors below. isLoading
 * marks a first-page load, and the handler uses it to decide whether to replace or append the
 * list.
 */
package com.eldero.android.product.components.interaction.report.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.report.adapter.ReportListAdapter;
import com.eldero.android.product.components.interaction.report.data.ReportDataManager;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class ReportMyListActivity extends BaseActivity{
	/**
	 * Static, so it is shared by every instance; it is reset to 0 on each first-page load and
	 * incremented for each extra page.
	 */
	private static int pageNo;

	@ViewInject(R.id.top_back_rl)
	private RelativeLayout topBackLayout;

	@ViewInject(R.id.top_arrow_back_img)
	private ImageView topBackImage;

	@ViewInject(R.id.top_title_txt)
	private TextView topTitleText;

	@ViewInject(R.id.revelation_infolist)
	private SingleLayoutListView infoListView;
	
	@ViewInject(R.id.bottom_rl)
	private RelativeLayout bottomLayout;

	@ViewInject(R.id.report_progressbar)
	private ProgressBar progressBar;

	@ViewInject(R.id.report_nodata)
	private LinearLayout noDataLayout;

	private ReportListAdapter reportAdapter;
	/**
	 * Backing list of reportAdapter. The handler changes it in place, so the adapter and this
	 * field must keep referring to the same list.
	 */
	private ArrayList<ReportDetail> reportList;
	private ArrayList<ReportDetail> pendingList;
	private ReportDataManager reportModel;
	/**
	 * True only while a first-page load is outstanding; load-more never sets it.
	 */
	private boolean isLoading;
	/**
	 * Whether the last page received was full, that is, had at least 10 items.
	 */
	private boolean hasMore;

	private Handler messageHandler;

	public static int counter;

	private String keyword;

	private UserModel userModel;
	private UserInfoEntity userInfo;

	static {
		// Registers the natively implemented method bodies
		fixHelper.fixfunc(new int[]{732, 733, 734, 735, 736, 737, 738, 739});
		initStaticFields();
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Setters return their argument so callers can use the assignment inline, as
	 * ReportMyListHandler does with setHasMoreOf.
	 */
	static int setPageNo(int i) {
		pageNo = i;
		return i;
	}

	static SingleLayoutListView infoListViewOf(ReportMyListActivity activity) {
		return activity.infoListView;
	}

	static ArrayList setReportListOf(ReportMyListActivity activity, ArrayList list) {
		activity.reportList = list;
		return list;
	}

	static boolean setIsLoadingOf(ReportMyListActivity activity, boolean y) {
		activity.isLoading = y;
		return y;
	}

	static ProgressBar progressBarOf(ReportMyListActivity activity) {
		return activity.progressBar;
	}

	static ArrayList setPendingListOf(ReportMyListActivity activity, ArrayList list) {
		activity.pendingList = list;
		return list;
	}

	static boolean setHasMoreOf(ReportMyListActivity activity, boolean z) {
		activity.hasMore = z;
		return z;
	}

	static boolean isLoadingOf(ReportMyListActivity activity) {
		return activity.isLoading;
	}

	static ArrayList reportListOf(ReportMyListActivity activity) {
		return activity.reportList;
	}

	static LinearLayout noDataLayoutOf(ReportMyListActivity activity) {
		return activity.noDataLayout;
	}

	static void loadFirstPage(ReportMyListActivity activity) {
		activity.loadReports();
	}

	static boolean hasMoreOf(ReportMyListActivity activity) {
		return activity.hasMore;
	}

	static void loadNextPage(ReportMyListActivity activity) {
		activity.loadMoreReports();
	}

	static String keywordOf(ReportMyListActivity activity) {
		return activity.keyword;
	}

	static ReportDataManager reportModelOf(ReportMyListActivity activity) {
		return activity.reportModel;
	}

	static void initStaticFields() {
		counter = 0;
	}

	static ReportListAdapter reportAdapterOf(ReportMyListActivity activity) {
		return activity.reportAdapter;
	}

	// 与爆料列表同一布局，收起底部的按钮；先要登录，登录后回到这里
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_main);
		ViewUtils.inject(this);
		userModel = new UserModel(this);
		userInfo = userModel.getLocalUserInfo();
		// The early return skips the loading setup below, so no request starts without a user.
		if (userInfo == null) {
			MessageToast.getInstance().show(getString(R.string.report_need_login), this);
			startActivity(new Intent(this, UserModel.loginScreen(this)).putExtra("tragetName", getClass().getName()));
			finish();
			return;
		}
		// The user id is passed as the keyword of every list request.
		keyword = userInfo.getUserId();
		initView();
		initHandler();
		initListener();
		// The progress bar stays visible until the handler's first result hides it, whether that
		// result is a success or a failure.
		progressBar.setVisibility(View.VISIBLE);
		loadReports();
	}

	// 从详情返回需要刷新时刷新
	@Override
	public void onResume() {
		super.onResume();
		// The static flag belongs to ReportDetailActivity and is cleared before refreshing, so one
		// return triggers exactly one refresh.
		if (ReportDetailActivity.shouldRefreshOnReturn && infoListView != null) {
			ReportDetailActivity.shouldRefreshOnReturn = false;
			infoListView.onRefresh();
		}
	}

	private void initView() {
		topTitleText.setText(R.string.report_mine_title);
		topBackImage.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.GONE);
		reportList = new ArrayList<ReportDetail>();
		reportAdapter = new ReportListAdapter(this, reportList);
		infoListView.setAdapter(reportAdapter);
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// The handler must exist before ReportDataManager, which is given it to deliver results.
		messageHandler = new ReportMyListHandler(this);
		reportModel = new ReportDataManager(this, messageHandler);
	}

	private void initListener() {
		topBackLayout.setOnClickListener(new ReportMyListClickListener(this));
		infoListView.setOnRefreshListener(new ReportMyListRefreshListener(this));
		infoListView.setOnLoadMoreListener(new ReportMyListLoadMoreListener(this));
		infoListView.setOnItemClickListener(new ReportMyListItemClickListener(this));
	}

	// 自己的第一页
	private void loadReports() {
		isLoading = true;
		// Example: after three load-more pages, pageNo is 3. A refresh sets it back to 0, and the
		// handler, seeing isLoading, clears the list before adding the new page.
		pageNo = 0;
		reportModel.loadReportList("10", 0, keyword);
	}

	// 最后一条之后的一页
	private void loadMoreReports() {
		pageNo++;
		// The next page is keyed by the id of the last item shown, parsed as an integer, not by
		// pageNo. The list must be non-empty, which ReportMyListLoadMoreListener checks before
		// calling, and the ids must be numeric or parseInt throws.
		reportModel.loadMoreReports("10", Integer.parseInt(reportList.get(reportList.size() - 1).getId()), keyword);
	}
}
