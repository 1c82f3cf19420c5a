/*
 * Shows a live room's messages. Page 1 reloads every 10 seconds while the fragment is started, and
 * also on pull-to-refresh or a click. A single Runnable posted on the fragment's MessageHandler
 * drives the timer: refresh cancels any pending copy, posts it again and loads page 1. The task's
 * run calls refresh, so each run schedules the next. onStart and onStop resume and pause this
 * loop, and replies come back through MessageHandler into messages, page and hasMore.
 */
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
import com.lidroid.xutils.ViewUtils;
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
    /**
     * messages is shared with the adapter and filled in place by MessageHandler.
     */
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

    private void initData() {
        messages = new ArrayList<VipLiveMessageEntity>();
        // 直播中定时刷新消息
        task = new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        };
    }

    @SuppressLint("HandlerLeak")
    public void initHandler() {
        handler = new MessageHandler(this);
        model = new VipChatManager(getActivity(), handler);
        model.setPageInfo(pageSize, page);
    }

    // 第index页消息
    public void loadPage(int index) {
        loading = true;
        // Passes the channel, the offset (index - 1) * pageSize, the page size and the index, so
        // page 2 with size 20 starts at offset 20.
        model.loadHistory(category, (index - 1) * pageSize, pageSize, index);
    }

    // 直播间即频道
    public void handleIntent(Intent intent) {
        category = intent.getStringExtra("channelId");
        title = intent.getStringExtra("title");
    }

    public void loadData() {
        listView.onRefreshWait();
        refresh();
    }

    protected void initListView() {
        adapter = new VipLiveMessageAdapter(messages, getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new MessageRefreshListener(this));
        listView.setOnLoadListener(new MessageLoadMoreListener(this));
    }

    // 重新载入第一页，10秒后再刷新
    public void refresh() {
        // Removing before posting keeps at most one auto-refresh pending, so a manual refresh
        // restarts the 10-second wait instead of adding a second timer.
        handler.removeCallbacks(task);
        handler.postDelayed(task, 10000);
        loadPage(1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must come first: initListView hands messages to the adapter, and loadData's
        // refresh posts the task.
        initData();
        initHandler();
        handleIntent(getActivity().getIntent());
        initListView();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement Listener, or this cast throws ClassCastException during
        // attach.
        listener = (Listener) activity;
    }

    @Override
    public void onClick(View v) {
        // Any view that uses this fragment as its click listener triggers an immediate reload.
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vip_message_list, container, false);
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending task so it cannot call refresh after the fragment is destroyed.
        handler.removeCallbacks(task);
    }

    // 离开直播间时停止定时刷新
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(task);
    }

    // 回到直播间时恢复定时刷新
    @Override
    public void onStart() {
        super.onStart();
        handler.removeCallbacks(task);
        // onStart also runs on first display, after loadData in onActivityCreated has already
        // posted the task, so removing first avoids two pending copies.
        handler.postDelayed(task, 10000);
    }

    public interface Listener {
    }
}
