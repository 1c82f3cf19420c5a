/*
 * Searches a channel's live messages by keyword and lists the matches with pull-to-refresh and
 * paging. Nothing loads on creation. A search starts only when onClick finds non-empty input, and
 * then loadData records the keyword and asks for page 1. Requests go through VipChatManager, and
 * replies reach SearchHandler, which fills messages, page and hasMore here. The refresh and
 * load-more listeners call back into refresh and loadPage, which reuse searchKeyword.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.vipChart.adapter.VipLiveMessageAdapter;
import com.eldero.android.product.components.independent.vipChart.model.VipChatManager;
import com.eldero.android.product.components.independent.vipChart.model.VipLiveMessageEntity;
import com.lidroid.xutils.ViewUtils;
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
    /**
     * searchKeyword is the term sent by every request, and lastKeyword holds the term of the last
     * submitted search; both are null until the first one.
     */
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

    private void initSearch() {
        // These views are looked up by hand in rootView, so initSearch must run after onCreateView
        // has inflated it.
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.vip_search_layout);
        searchInput = (EditText) rootView.findViewById(R.id.vip_search_input);
        cancelText = (TextView) rootView.findViewById(R.id.vip_search_cancel);
        // Tapping cancelText runs onClick, which submits the search.
        cancelText.setOnClickListener(this);
    }

    @SuppressLint("HandlerLeak")
    public void initHandler() {
        handler = new SearchHandler(this);
        model = new VipChatManager(getActivity(), handler);
        model.setPageInfo(pageSize, page);
    }

    // 按关键字搜索的第index页
    public void loadPage(int index) {
        loading = true;
        // Unlike the other fragments, no offset or size is passed here; the model received
        // pageSize and page through setPageInfo in initHandler.
        model.searchMessage(category, searchKeyword, index);
    }

    public void handleIntent(Intent intent) {
        category = intent.getStringExtra("channelId");
        title = intent.getStringExtra("title");
        userInfo = new UserModel(getActivity()).getUserself();
    }

    public void loadData() {
        searching = true;
        lastKeyword = searchKeyword;
        listView.onRefreshWait();
        refresh();
    }

    protected void initListView() {
        // messages is created here and shared with the adapter, and SearchHandler clears and
        // appends to it in place.
        messages = new ArrayList<VipLiveMessageEntity>();
        adapter = new VipLiveMessageAdapter(messages, getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new SearchRefreshListener(this));
        listView.setOnLoadListener(new SearchLoadMoreListener(this));
    }

    public void refresh() {
        loadPage(1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSearch();
        initHandler();
        handleIntent(getActivity().getIntent());
        // loadData is not called here, so the list stays empty until the first search.
        initListView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement SearchListener, or this cast throws ClassCastException.
        searchListener = (SearchListener) activity;
    }

    // 搜索输入的文字
    @Override
    public void onClick(View v) {
        searchKeyword = searchInput.getText().toString().trim();
        // The input is trimmed first, so a query of only spaces counts as empty and shows the
        // input-empty toast instead of searching.
        if (searchKeyword.length() == 0) {
            MessageToast.getInstance().show(getString(R.string.vip_input_empty), getActivity());
            return;
        }
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vip_message_search, container, false);
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is created in onActivityCreated, which runs before onResume.
        adapter.notifyDataSetChanged();
    }

    public interface SearchListener {
    }

    private SearchListener searchListener;
}
