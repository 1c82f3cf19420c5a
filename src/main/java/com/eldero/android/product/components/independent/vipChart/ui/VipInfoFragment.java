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
    protected ArrayList<VipInfoListEntity> infos, moreInfos;
    protected VipChatManager model;
    protected boolean loading, hasMore, flag, refreshing;
    protected String keyword, category, sortType, title, userId;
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

    private native void initTopBar();

    @SuppressLint("HandlerLeak")
    public native void initHandler();

    public native void loadPage(int index);

    public native void handleIntent(Intent intent);

    public native void loadData();

    protected native void initListView();

    public native void refresh();

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onClick(View v);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    @Override
    public native void onResume();

}
