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

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.vipChart.adapter.VipLiveMessageAdapter;
import com.eldero.android.product.components.independent.vipChart.model.VipChatManager;
import com.eldero.android.product.components.independent.vipChart.model.VipLiveMessageEntity;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VipMessageFragment extends Fragment implements View.OnClickListener {
    protected View rootView;
    public Handler handler;
    private boolean loadingMore;
    @ViewInject(R.id.list)
    public SingleLayoutListView listView;

    protected VipLiveMessageAdapter adapter;
    protected ArrayList<VipLiveMessageEntity> messages, moreMessages;
    protected VipChatManager model;
    protected int pageSize, page, total, start, end;
    protected String keyword, category, sortType, title;
    protected boolean loading, hasMore, flag;
    private Runnable task;
    private Listener listener;

    // Registers the hot-patched method bodies; the SDK check never passes.
    static {
        fixHelper.fixfunc(new int[]{3569, 3570, 3571, 3572, 3573, 3574, 3575, 3576, 3577, 3578, 3579, 3580, 3581, 3582,
                3583});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public VipMessageFragment() {
        pageSize = 20; // 默认信息页显示个数
        page = 1;
        keyword = "";
    }

    private native void initData();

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
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    @Override
    public native void onStop();

    public interface Listener {
    }
}
