/*
 * Shows a channel's news list inside the live room, with pull-to-refresh, paging and
 * tap-to-view-images. onCreateView injects the views. onActivityCreated then builds the handler
 * and VipChatManager, reads the channel from the activity intent, sets up the list and its
 * listeners, and starts the first load. Replies reach InfoHandler, which writes back into infos,
 * page, hasMore and the list widgets held here. The listener classes call back into loadPage and
 * refresh.
 */
package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.vipChart.adapter.VipInfoAdapter;
import com.eldero.android.product.components.independent.vipChart.model.VipChatManager;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VipInfoFragment extends Fragment implements View.OnClickListener {
    @ViewInject(R.id.top_btn_rl)
    public RelativeLayout topButtonLayout;
    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;
    @ViewInject(R.id.top_back_img)
    private ImageView backImage;
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backArrowImage;
    @ViewInject(R.id.top_setting_btn)
    public ImageView settingButton;
    @ViewInject(R.id.top_rl)
    public RelativeLayout topLayout;
    @ViewInject(R.id.list_nodata_layout)
    public LinearLayout emptyLayout;
    @ViewInject(R.id.top_title_txt)
    public TextView titleText;
    @ViewInject(R.id.list)
    public SingleLayoutListView listView;
    protected View rootView;
    public Handler handler;
    protected VipInfoAdapter adapter;
    protected AdapterView.OnItemClickListener itemClickListener;
    /**
     * infos is shared with the adapter, so InfoHandler's in-place clear and addAll are what the
     * list shows after notifyDataSetChanged.
     */
    protected ArrayList<VipInfoListEntity> infos, moreInfos;
    protected VipChatManager model;
    protected boolean loading, hasMore, flag, refreshing;
    protected String keyword, category, sortType, title, userId;
    /**
     * page is the last page loaded, starting at 1; pageSize is the number of items asked for per
     * request.
     */
    protected int pageSize, page, total, start, end;
    private boolean loadingMore;
    private UserInfoEntity userInfo;
    private UserModel userModel;

    // Registers the hot-patched method bodies; the SDK check never passes.
    static {
        fixHelper.fixfunc(new int[]{5371, 5372, 5373, 5374, 5375, 5376, 5377, 5378, 5379, 5380, 5381, 5382, 5383});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public VipInfoFragment() {
        pageSize = 10; // 默认列表项加载数量
        page = 1;
        refreshing = false;
        keyword = "";
    }

    // 在直播间的标签页中不显示标题栏
    private void initTopBar() {
        topLayout.setVisibility(View.GONE);
    }

    @SuppressLint("HandlerLeak")
    public void initHandler() {
        handler = new InfoHandler(this);
        // The model is built with this handler, so the handler has to be created first.
        model = new VipChatManager(getActivity(), handler);
    }

    // 第index页资讯
    public void loadPage(int index) {
        loading = true;
        // The start offset is (index - 1) * pageSize, so index 3 with the default size of 10 asks
        // for 10 items from offset 20.
        model.requestInfoList(category, index, (index - 1) * pageSize, pageSize);
    }

    // 直播间即频道：频道编号和名称
    public void handleIntent(Intent intent) {
        category = intent.getStringExtra("channelId");
        title = intent.getStringExtra("title");
        userModel = new UserModel(getActivity());
        userInfo = userModel.getUserself();
        // With no current user, userId becomes the empty string rather than null.
        userId = userInfo == null ? "" : userInfo.getUserId();
    }

    public void loadData() {
        listView.onRefreshWait();
        refresh();
    }

    protected void initListView() {
        // infos is created here, and InfoHandler writes into it when the reply arrives, so this
        // must run before the first load.
        infos = new ArrayList<VipInfoListEntity>();
        adapter = new VipInfoAdapter(infos, getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new InfoRefreshListener(this));
        listView.setOnLoadListener(new InfoLoadMoreListener(this));
        itemClickListener = new InfoItemClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
        emptyLayout.setOnClickListener(this);
    }

    public void refresh() {
        // refreshing stays true until a first-page reply arrives, because only InfoHandler's
        // modeFirst branch clears it.
        refreshing = true;
        loadPage(1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. The top bar needs the views injected in onCreateView, loadPage needs
        // model and category, and InfoHandler needs infos and adapter, so loadData comes last.
        initTopBar();
        initHandler();
        handleIntent(getActivity().getIntent());
        initListView();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 没有数据时点击重新加载
    @Override
    public void onClick(View v) {
        if (v == emptyLayout) {
            // The layout is hidden while reloading, and InfoHandler shows it again if the list is
            // still empty after the reply.
            emptyLayout.setVisibility(View.GONE);
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vip_info_list, container, false);
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is set in onActivityCreated, which runs before onResume, so it is not null here.
        adapter.notifyDataSetChanged();
    }

}
