package com.eldero.android.product.components.interaction.report.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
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
import com.eldero.android.product.components.interaction.report.adapter.ReportListAdapter;
import com.eldero.android.product.components.interaction.report.data.ReportClass;
import com.eldero.android.product.components.interaction.report.data.ReportDataManager;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 我要爆料主页面
 */
public class ReportFragment extends Fragment {
    boolean isLoadingMore;
    ReportDataManager dataManager;

    private View contentView;// 布局

    private UserModel userModel;// 登录用户信息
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
    private boolean hasRequested; // 是否已经发起请求

    private String pendingTitle; // 显示的标题

    ArrayList<ReportDetail> reportList;
    private ReportListAdapter adapter; // 爆料信息列表适配器
    public static int lastReportId;
    public static boolean hasNextPage;
    public static boolean isLoaded;

    private Handler handler;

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

    @Override
    public native void onResume();

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState);

    private native void initViews();

    @SuppressLint("HandlerLeak")
    private native void initHandler();

    private native void initListeners();

    private native void refreshPage();

    private native void showPageOnVisibleUser();

}
