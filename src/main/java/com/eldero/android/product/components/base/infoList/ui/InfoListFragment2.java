/*
 * Shows a channel's items in a two-column waterfall list and drives loading through InfoListModel,
 * whose replies reach a MessageHandler. onActivityCreated keeps a fixed order: arguments first,
 * then the handler, which must exist before initView builds the model with it, and loadData last,
 * once the model and adapter exist. Refresh, load-more and item clicks go to small listener
 * classes that hold this fragment. The fragment binds NetworkStateService when its activity is
 * created and unbinds it in onDestroy.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.Context;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.TopPromptMessage;
import com.eldero.android.platform.widget.waterfall.WaterfallListView;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter3;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.ViewUtils;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 栏目瀑布流列表
 */
@SuppressLint("NewApi")
public class InfoListFragment2 extends Fragment implements View.OnClickListener, TopPromptMessage.PromptListener {



    /**
     * Injected by ViewUtils.inject in onCreateView, so these views are null before that call.
     */
    @ViewInject(R.id.top_rl)
    public RelativeLayout topLayout;
    @ViewInject(R.id.top_back_rl)
    private RelativeLayout topBackLayout;
    @ViewInject(R.id.top_back_img)
    private ImageView topBackImage;
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView topArrowBackImage;
    // 设置按钮
    @ViewInject(R.id.top_btn_rl)
    public RelativeLayout topButtonLayout;
    @ViewInject(R.id.top_setting_btn)
    public ImageView settingButton;

    @ViewInject(R.id.top_title_txt)
    public TextView titleText;

    @ViewInject(R.id.list_nodata_layout)
    public LinearLayout noDataLayout;

    @ViewInject(R.id.list)
    public WaterfallListView listView;

    @ViewInject(R.id.list_topmessage)
    public TopPromptMessage topPromptMessage;



    /**
     * Created in initHandler; initView passes it to InfoListModel, so it must exist first.
     */
    public Handler handler;// 消息处理对象
    protected InfoListAdapter3 listAdapter; // 列表数据适配器对象
    protected ArrayList<InfoListEntity> items; // 存放常规列表数据
    protected ArrayList<InfoListEntity> topItems;// 存放置顶列表数据
    protected InfoListModel dataModel; // 数据获取对象

    protected boolean isLoading; // 是否处于加载数据中
    /**
     * Starts false, so loadMore does nothing until something sets it to true.
     */
    protected boolean hasMore; // 列表是否尚有余项可加载
    /**
     * Starts at 0; loadMore requests pageIndex + 1, and this class never advances it itself.
     */
    protected int pageIndex; // 页码

    /**
     * Passed to requestList as channelId2 and never assigned in this class.
     */
    protected String categoryId; // 请求信息列表的栏目 ID
    protected String sortOrder; // 列表排序规则
    protected String keyword; // 搜索关键词
    protected int columnIndex; // 栏目索引
    protected int pageSize; // 每页信息条数
    protected String channelId;
    protected boolean autoLoad; // 是否自动加载
    protected boolean showSearch; // 是否显示搜索
    protected String emptyText; // 无列表数据提示
    protected View rootView;
    private boolean isBound; // 判断网络服务是否绑定
    private ServiceConnection serviceConnection; // 网络服务连接
    private NetworkStateService networkService; // 网络服务
    /**
     * Set to 2 in handleIntent.
     */
    private int columnCount; // 列数

    static {
        fixHelper.fixfunc(new int[]{1587, 1588, 1589, 1590, 1591, 1592, 1593, 1594, 1595, 1596, 1597, 1598, 1599, 1600,
                1601});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Static accessors let the connection classes in this package read and set the private network
     * fields.
     */
    static NetworkStateService networkServiceOf(InfoListFragment2 fragment) {
        return fragment.networkService;
    }

    static NetworkStateService setNetworkServiceOf(InfoListFragment2 fragment, NetworkStateService service) {
        fragment.networkService = service;
        return service;
    }

    static boolean setIsBoundOf(InfoListFragment2 fragment, boolean bound) {
        fragment.isBound = bound;
        return bound;
    }


    @SuppressLint("HandlerLeak")
    public void initHandler() {
        handler = new MessageHandler(this);
    }

    /**
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // handleIntent ignores the Intent it is given and reads channelId and title from the
        // fragment arguments; titleText is already injected because onCreateView runs before
        // onActivityCreated.
        handleIntent(getActivity().getIntent());
        initHandler();
        initView();
        initListener();
        bindNetworkService();
        loadData();
    }

    /**
     * @see android.support.v4.app.Fragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only redraws the current items after a returned activity; nothing is reloaded.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // The no-data view retries loading. The right button assumes a SlideMenuActivity host,
        // where initView is the only place that makes it visible. Any other clicked view, which
        // here is the back area, opens the left menu inside SlideMenuActivity or else finishes the
        // activity.
        if (v.getId() == R.id.list_nodata_layout) {
            loadData();
        } else if (v.getId() == R.id.top_btn_rl) {
            ((SlideMenuActivity) getActivity()).showRightMenu();
        } else if (getActivity() instanceof SlideMenuActivity) {
            ((SlideMenuActivity) getActivity()).showLeftMenu();
        } else {
            getActivity().finish();
        }
    }

    public void handleIntent(Intent intent) {
        // Requires non-null arguments; a missing key leaves channelId or the title null.
        channelId = getArguments().getString("channelId");
        titleText.setText(getArguments().getString("title"));
        pageSize = ApiCallback.pageSize;
        autoLoad = true;
        columnCount = 2;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_waterfall, container, false);
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    private void bindNetworkService() {
        serviceConnection = new FragmentServiceConnection(this);
        getActivity().bindService(new Intent(getActivity(), NetworkStateService.class), serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * (non-Javadoc)
     *
     * @see android.support.v4.app.Fragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        // Pairs with the bindService call made in onActivityCreated.
        getActivity().unbindService(serviceConnection);
        super.onDestroy();
    }

    /**
     * 显示提示内容
     * @param msgInfo
     */
    @Override
    public void showPrompt(String msgInfo) {
        topPromptMessage.setTopPromptViewMsg(msgInfo);
        // After 2000 ms, a daemon Timer runs RefreshTimerTask with the handler; the cast requires
        // initHandler to have run.
        new Timer(true).schedule(new RefreshTimerTask((MessageHandler) handler), 2000);
    }

    public void initView() {
        // Built after initHandler, so the model posts its replies to this fragment's handler.
        dataModel = new InfoListModel(getActivity(), handler);
        items = new ArrayList<InfoListEntity>();
        listAdapter = new InfoListAdapter3(items, getActivity());
        listView.setAdapter(listAdapter);
        // Inside SlideMenuActivity the menu-style back icon and the right button show; in any
        // other host only the arrow-back icon shows.
        boolean inMenu = getActivity() instanceof SlideMenuActivity;
        topBackImage.setVisibility(inMenu ? View.VISIBLE : View.GONE);
        topArrowBackImage.setVisibility(inMenu ? View.GONE : View.VISIBLE);
        topButtonLayout.setVisibility(inMenu ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化界面事件监听器
     */
    public void initListener() {
        listView.setOnRefreshListener(new WaterfallRefreshListener(this));
        listView.setOnLoadMoreListener(new WaterfallLoadMoreListener(this));
        listView.setOnItemClickListener(new WaterfallItemClickListener(this));
        topBackLayout.setOnClickListener(this);
        topButtonLayout.setOnClickListener(this);
        noDataLayout.setOnClickListener(this);
    }



    protected void loadData() {
        // Always requests page 1 with this fragment's settings; with autoLoad true, the cached
        // list is posted before the network reply.
        isLoading = true;
        noDataLayout.setVisibility(View.GONE);
        dataModel.requestList(channelId, 1, sortOrder, keyword, categoryId, pageSize, autoLoad);
    }

    public void refreshList() {
        isLoading = true;
        // Requests page 1 from the network only, without the cache preload.
        dataModel.requestPage(channelId, 1);
    }

    public void loadMore() {
        // Ends the load-more spinner at once while a request is pending, or when hasMore is false,
        // for example after the last page.
        if (isLoading || !hasMore) {
            listView.onLoadMoreComplete();
            return;
        }
        isLoading = true;
        dataModel.requestPage(channelId, pageIndex + 1);
    }

}
