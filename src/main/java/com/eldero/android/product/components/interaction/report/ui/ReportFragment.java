/*
 * Hosts the report screen. It inflates the layout, injects the views, wires the listeners and
 * creates a ReportFragmentHandler and a ReportDataManager that both report back to this fragment.
 * Setup runs in onActivityCreated, so the views, handler and manager exist before onResume starts
 * loading. The first onResume loads the class list and the first page, and later pages and
 * refreshes go through the listeners. Every result or failure arrives in ReportFragmentHandler,
 * which updates reportList and calls finishLoading; the static accessors give the package's helper
 * classes access to private fields.
 */
package com.eldero.android.product.components.interaction.report.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.report.activity.ReportDetailActivity;
import com.eldero.android.product.components.interaction.report.adapter.ReportListAdapter;
import com.eldero.android.product.components.interaction.report.data.ReportClass;
import com.eldero.android.product.components.interaction.report.data.ReportDataManager;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我要爆料主页面
 */
public class ReportFragment extends Fragment {
    /**
     * Read by the handler: true means the next page is appended, false means it replaces the list.
     */
    boolean isLoadingMore;
    ReportDataManager dataManager;

    private View contentView;// 布局

    private UserModel userModel;// 登录用户信息
    /**
     * Static, so it holds the preferences from the most recent initViews of any instance.
     */
    public static SharedPreferences preferences;
    @ViewInject(R.id.top_rl)
    public RelativeLayout topLayout; // 顶部小导航布局
    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout; // 返回
    @ViewInject(R.id.top_back_img)
    private ImageView backImage; // 返回图标
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView arrowBackImage;//侧滑
    @ViewInject(R.id.top_btn_rl)
    public RelativeLayout topBtnLayout; // 顶部布局
    @ViewInject(R.id.top_setting_btn)
    private ImageView settingButton; // 侧滑设置
    @ViewInject(R.id.top_title_txt)
    private TextView titleText; // 标题
    @ViewInject(R.id.revelation_infolist)
    private SingleLayoutListView infoListView; // 爆料信息列表
    @ViewInject(R.id.wantask)
    private RelativeLayout wantAskLayout; // 我要提问
    @ViewInject(R.id.oldask)
    private RelativeLayout oldAskLayout; // 历史
    @ViewInject(R.id.report_progressbar)
    private ProgressBar progressBar; // 进度条
    @ViewInject(R.id.report_nodata)
    private LinearLayout noDataLayout; // 无数据时的布局
    private boolean isVisibleToUser;

    private boolean isLoading; // 是否正在加载中
    /**
     * Guards the one-time initial load in showPageOnVisibleUser.
     */
    private boolean hasRequested; // 是否已经发起请求

    private String pendingTitle; // 显示的标题

    ArrayList<ReportDetail> reportList;
    private ReportListAdapter adapter; // 爆料信息列表适配器
    /**
     * These paging fields are static, so all instances share them; the static initializer starts
     * them at 0, false and false.
     */
    public static int lastReportId;
    public static boolean hasNextPage;
    public static boolean isLoaded;

    private Handler handler;

    /**
     * The last page delivered by the handler, kept before it is merged into reportList.
     */
    private ArrayList<ReportDetail> cachedReports;
    ArrayList<ReportClass> classList;

    static {
        fixHelper.fixfunc(new int[]{8561, 8562, 8563, 8564, 8565, 8566, 8567, 8568, 8569});
        __clinit__();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static void __clinit__() {
        lastReportId = 0;
        hasNextPage = false;
        isLoaded = false;
    }

    public ReportFragment() {

    }

    // 供同包的回调类访问私有字段
    static ReportListAdapter adapterOf(ReportFragment f) {
        return f.adapter;
    }

    static ArrayList<ReportDetail> setCachedReportsOf(ReportFragment f, ArrayList<ReportDetail> list) {
        f.cachedReports = list;
        return list;
    }

    static SingleLayoutListView infoListViewOf(ReportFragment f) {
        return f.infoListView;
    }

    /**
     * Entry point for ListRefreshListener, since refreshPage is private.
     */
    static void loadFirstPage(ReportFragment f) {
        f.refreshPage();
    }

    // 一页爆料到达或加载失败之后：收起刷新和加载更多，没有爆料时显示无数据
    static void finishLoading(ReportFragment f, boolean failed) {
        // reportList must already be updated when this runs, because the no-data view is shown
        // only when the list is empty after the merge.
        f.isLoading = false;
        f.isLoadingMore = false;
        f.infoListView.setLoadFailed(failed);
        f.infoListView.onRefreshComplete();
        f.infoListView.onLoadMoreComplete();
        f.progressBar.setVisibility(View.GONE);
        f.noDataLayout.setVisibility(f.reportList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    static ArrayList<ReportDetail> cachedReportsOf(ReportFragment f) {
        return f.cachedReports;
    }

    // 显示时再加载：第一次显示时加载分类和第一页，从详情返回需要刷新时刷新
    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        showPageOnVisibleUser();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initHandler();
        initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.report_main, container, false);
        ViewUtils.inject(this, contentView);
        return contentView;
    }

    // 标题栏（返回打开左菜单，右上角打开右菜单）和爆料列表
    private void initViews() {
        // Without arguments the title falls back to an empty string.
        pendingTitle = getArguments() == null ? "" : getArguments().getString("title");
        titleText.setText(pendingTitle);
        arrowBackImage.setVisibility(View.GONE);
        backImage.setVisibility(View.VISIBLE);
        topBtnLayout.setVisibility(View.VISIBLE);
        preferences = getActivity().getSharedPreferences("config_info", Context.MODE_PRIVATE);
        userModel = new UserModel(getActivity());
        // The adapter is bound to this list object, so the handler must change reportList in
        // place, not reassign it, for the list view to update.
        reportList = new ArrayList<ReportDetail>();
        adapter = new ReportListAdapter(getActivity(), reportList);
        infoListView.setAdapter(adapter);
    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // The handler is created first because the manager keeps it for all of its callbacks.
        handler = new ReportFragmentHandler(this);
        dataManager = new ReportDataManager(getActivity(), handler);
    }

    private void initListeners() {
        backLayout.setOnClickListener(new BackClickListener(this));
        topBtnLayout.setOnClickListener(new MenuClickListener(this));
        wantAskLayout.setOnClickListener(new SendClickListener(this));
        oldAskLayout.setOnClickListener(new MyReportClickListener(this));
        infoListView.setOnRefreshListener(new ListRefreshListener(this));
        infoListView.setOnLoadMoreListener(new LoadMoreListener(this));
        infoListView.setOnItemClickListener(new ClassItemClickListener(this));
    }

    // 第一页（lastId 为0）
    private void refreshPage() {
        // lastReportId goes back to 0 so the newest page is requested, and isLoadingMore false
        // makes the handler replace the list.
        isLoading = true;
        isLoadingMore = false;
        lastReportId = 0;
        dataManager.loadReportList("10", lastReportId, "");
    }

    private void showPageOnVisibleUser() {
        if (!isVisibleToUser) {
            return;
        }
        // On the first visible resume the progress bar is shown and both the classes and the first
        // page are requested. On later resumes the list is refreshed only when
        // ReportDetailActivity.shouldRefreshOnReturn is set, and the flag is cleared so the
        // refresh happens once.
        if (!hasRequested) {
            hasRequested = true;
            progressBar.setVisibility(View.VISIBLE);
            dataManager.loadClassList();
            refreshPage();
        } else if (ReportDetailActivity.shouldRefreshOnReturn) {
            ReportDetailActivity.shouldRefreshOnReturn = false;
            infoListView.onRefresh();
        }
    }

}
