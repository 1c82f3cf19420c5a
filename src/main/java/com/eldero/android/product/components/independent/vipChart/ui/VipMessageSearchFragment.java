package com.eldero.android.product.components.independent.vipChart.ui;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.independent.vipChart.adapter.VipLiveMessageAdapter;
import com.eldero.android.product.components.independent.vipChart.model.VipChatManager;
import com.eldero.android.product.components.independent.vipChart.model.VipLiveMessageEntity;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VipMessageSearchFragment extends Fragment implements
        View.OnClickListener {
    private RelativeLayout searchLayout;
    private EditText searchInput;
    private TextView cancelText;
    @ViewInject(R.id.list)
    public SingleLayoutListView listView;

    protected View rootView;
    public Handler handler;
    protected VipLiveMessageAdapter adapter;
    protected ArrayList<VipLiveMessageEntity> messages, moreMessages;
    protected VipChatManager model;

    protected boolean loading, hasMore, flag;
    protected String keyword, category, title, sortType;
    protected int pageSize, page, total, start, end;
    private String lastKeyword, searchKeyword;
    private boolean searching;
    private UserInfoEntity userInfo;

    // Registers the hot-patched method bodies; the SDK check never passes.
    static {
        fixHelper.fixfunc(new int[]{5276, 5277, 5278, 5279, 5280, 5281, 5282, 5283, 5284, 5285, 5286, 5287, 5288, 5289});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public VipMessageSearchFragment() {
        pageSize = 20; // 默认列表项加载数量
        page = 1;
        searching = false;
    }

    private native void initSearch();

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
    public native void onAttach(Activity activity);

    @Override
    public native void onClick(View v);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    @Override
    public native void onResume();

    public interface SearchListener {
    }

    private SearchListener searchListener;
}
