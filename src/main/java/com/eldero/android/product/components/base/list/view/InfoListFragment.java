/*
 * Search screen that lets the user enter a keyword and pages through server results in a list.
 * onCreateView inflates the layout and injects the view fields, then onActivityCreated runs
 * initData, initViews and initTitle in that order because initViews needs the adapter and
 * listeners from initData. The search button or the keyboard search key resets to page 1 and calls
 * loadData, and RefreshListener advances the page and calls it again. Replies come back through
 * ListHandler, which edits dataList, the paging flags and the empty view. The helper listener
 * classes in this package read and write the package-visible and protected fields directly.
 */
package com.eldero.android.product.components.base.list.view;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.DefaultImageText;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.list.data.InfoListController;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.ViewUtils;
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

    /**
     * The adapter wraps dataList itself. Changes therefore show only after notifyDataSetChanged.
     */
    protected InfoListAdapter adapter;
    private String channelId;
    /**
     * The same list object is given to the adapter, so it must be changed in place (clear or
     * addAll), never reassigned.
     */
    protected ArrayList<InfoListEntity> dataList;
    protected ArrayList<InfoListEntity> cachedList;
    /**
     * Trimmed text captured when the search starts. Later pages reuse it even if the edit box has
     * changed since.
     */
    private String keyword;
    public Handler handler;
    protected InfoListController controller;
    protected AdapterView.OnItemClickListener itemClickListener;
    public View.OnClickListener clickListener;
    /**
     * Set by ListHandler after the first successful reply.
     */
    protected boolean isLoaded;
    /**
     * True from loadData until ListHandler handles the reply. onClick ignores new searches while
     * it is set.
     */
    protected boolean isSearching;
    /**
     * currentPage is 1-based. pageSize is the expected full-page size and decides whether more
     * pages may exist.
     */
    protected int currentPage, pageSize;
    /**
     * True when the last page returned at least pageSize items.
     */
    protected boolean hasMoreData;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{805, 806, 807, 808, 809, 810, 811, 812, 813});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public InfoListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.info_search, container, false);
        // Fills the annotated fields from rootView. initViews dereferences them later.
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    @SuppressLint("HandlerLeak")
    public void initData() {
        // The handler and controller exist only after this runs, so no search can start before
        // onActivityCreated.
        handler = new ListHandler(this);
        controller = new InfoListController(getActivity(), handler);
        dataList = new ArrayList<InfoListEntity>();
        adapter = new InfoListAdapter(dataList, getActivity());
        itemClickListener = new ItemClickListener(this);
        clickListener = new ViewClickListener(this);
        pageSize = ApiCallback.pageSize;
    }

    private void initViews() {
        // Pull-to-refresh stays off. Load-more starts off and ListHandler enables it once a full
        // page arrives.
        listView.setCanRefresh(false);
        listView.setOnLoadListener(new RefreshListener(this));
        listView.setCanLoadMore(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        backLayout.setOnClickListener(clickListener);
        searchText.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new SearchActionListener(this));
    }

    /**
     * 搜索当前关键字的第 currentPage 页
     */
    protected void loadData() {
        isSearching = true;
        // The URL combines the keyword and current page, and code 111 makes ListHandler treat the
        // reply as results.
        controller.openInfo(NativeApi.getInstance().getInfoSearchUrl(keyword, currentPage), keyword, InfoListController.requestCode);
    }

    public void initTitle() {
        titleText.setText(R.string.info_search_title);
        backImage.setVisibility(View.VISIBLE);
    }

    /**
     * 收起进度，没有结果时显示无数据
     */
    @SuppressLint("ResourceAsColor")
    public void showNoData() {
        progressLayout.setVisibility(View.GONE);
        // The empty view shows only when the list is still empty after a reply, for example when
        // page 1 returned 0 items.
        noDataView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 点击搜索：从第一页搜索输入的关键字
     */
    @Override
    public void onClick(View v) {
        // Ignores clicks from other views and repeat taps while a request is still pending.
        if (v.getId() != R.id.search_txt || isSearching) {
            return;
        }
        keyword = searchEdit.getText().toString().trim();
        // Whitespace-only input trims to "" and shows a hint instead of sending a request.
        if (keyword.length() == 0) {
            MessageToast.getInstance().show(getString(R.string.info_search_hint), getActivity());
            return;
        }
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        // Old results are cleared before the request, so a failed first-page search leaves the
        // empty view showing.
        currentPage = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        noDataView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initViews binds the adapter and listeners that initData creates.
        initData();
        initViews();
        initTitle();
    }

}
