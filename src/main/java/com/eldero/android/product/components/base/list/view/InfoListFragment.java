package com.eldero.android.product.components.base.list.view;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.DefaultImageText;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.list.data.InfoListController;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class InfoListFragment extends Fragment implements View.OnClickListener {
    // 刷新控件
    @ViewInject(R.id.list)
    public SingleLayoutListView listView;
    @ViewInject(R.id.top_title_txt)
    public TextView titleText;
    @ViewInject(R.id.top_back_rl)
    private RelativeLayout backLayout;
    @ViewInject(R.id.proRelLayout)
    private LinearLayout progressLayout;
    @ViewInject(R.id.search_txt)
    protected TextView searchText;
    @ViewInject(R.id.search_keyword_edittext)
    protected EditText searchEdit;
    @ViewInject(R.id.nodata_layout)
    private DefaultImageText noDataView;
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backImage;
    protected View rootView;

    protected InfoListAdapter adapter;
    private String channelId;
    protected ArrayList<InfoListEntity> dataList;
    protected ArrayList<InfoListEntity> cachedList;
    private String keyword;
    public Handler handler;
    protected InfoListController controller;
    protected AdapterView.OnItemClickListener itemClickListener;
    public View.OnClickListener clickListener;
    protected boolean isLoaded;
    protected boolean isSearching;
    protected int currentPage, pageSize;
    protected boolean hasMoreData;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{805, 806, 807, 808, 809, 810, 811, 812, 813});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public InfoListFragment() {

    }

    @Override
    public native View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState);

    @SuppressLint("HandlerLeak")
    public native void initData();

    private native void initViews();

    protected native void loadData();

    public native void initTitle();

    @SuppressLint("ResourceAsColor")
    public native void showNoData();

    @Override
    public native void onClick(View v);

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

}
