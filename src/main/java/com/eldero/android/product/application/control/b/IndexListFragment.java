/*
 * Channel list that shows entries a page of ApiCallback.pageSize at a time. IndexFrameModel
 * reports through IndexListHandler. Every list passed to showChannels replaces cachedList and
 * returns dataList, which the adapter shows, to the first page. Reaching the end of the list
 * appends the next page, and tapping a row opens its channel through ComponentBridge.
 */
package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.application.control.adapter.IndexFrameAdapter;
import com.eldero.android.product.components.ComponentBridge;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameModel;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.jni.ApiCallback;

import java.util.ArrayList;

public class IndexListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private View rootView;
    private ListView listView;

    private ProgressDialog progressDialog;

    private Handler handler;
    private ArrayList<IndexFrameEntity> dataList;
    /**
     * Entire channel list from the model; it is replaced in showChannels and never edited here.
     */
    private ArrayList<IndexFrameEntity> cachedList;
    private IndexFrameAdapter listAdapter;

    /**
     * Shared by all instances because it is static. refreshList resets it to 0, and each added
     * page raises it by one.
     */
    public static int pageIndex =0;
    /**
     * True only while loadNextPage is appending; loadNextPage returns early if it sees true.
     */
    public boolean isLoading;
    private ComponentBridge bridge;

    private IndexFrameModel dataModel;

    static {
        fixHelper.fixfunc(new int[]{8318, 8319, 8320, 8321, 8322, 8323, 8324, 8325});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // 供同包的回调类访问私有字段
    static void showChannels(IndexListFragment fragment, ArrayList<IndexFrameEntity> channels) {
        // A null list from the model yields an empty list, so the rows are cleared.
        fragment.cachedList = channels == null ? new ArrayList<IndexFrameEntity>() : channels;
        fragment.refreshList();
    }

    static IndexFrameModel dataModelOf(IndexListFragment fragment) {
        return fragment.dataModel;
    }

    static ProgressDialog progressDialogOf(IndexListFragment fragment) {
        return fragment.progressDialog;
    }

    public IndexListFragment() {
    }

    /**
     * 绑定控件
     */
    private void initViews() {
        listView = (ListView) rootView.findViewById(R.id.index_listview);
        dataList = new ArrayList<IndexFrameEntity>();
        listAdapter = new IndexFrameAdapter(getActivity(), dataList);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Calls loadNextPage each time the last row is visible, which onScroll reports
                // repeatedly; the size check there makes extra calls return at once.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        // The cast ties this fragment to SlideMenuActivity; another host throws
        // ClassCastException.
        bridge = new ComponentBridge((SlideMenuActivity) getActivity());
    }

    /**
     * 消息Handler
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Created before loadData, which passes it to IndexFrameModel.
        handler = new IndexListHandler(this);
    }

    /**
     * 加载首页列表数据：先读数据库，再请求服务器
     */
    private void loadData() {
        dataModel = new IndexFrameModel(getActivity(), handler);
        cachedList = new ArrayList<IndexFrameEntity>();
        // Closed by refreshList once a non-empty list arrives, or by the handler on refreshFailed.
        progressDialog.show();
        dataModel.loadChannels();
        dataModel.requestChannels();
    }

    /**
     * 更新列表数据：从第一页显示
     */
    private void refreshList() {
        if (!cachedList.isEmpty()) {
            progressDialog.dismiss();
        }
        pageIndex = 0;
        dataList.clear();
        // An empty cached list gives subList(0, 0), an empty first page, and the dialog stays up.
        dataList.addAll(cachedList.subList(0, Math.min(ApiCallback.pageSize, cachedList.size())));
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 滑到底部时显示下一页频道
     */
    private void loadNextPage() {
        if (isLoading || dataList.size() >= cachedList.size()) {
            return;
        }
        isLoading = true;
        pageIndex++;
        // If pageSize were 10 with 25 channels, pageIndex becomes 1 and entries 10 to 19 are
        // added. The next call sets it to 2 and adds 20 to 24.
        dataList.addAll(cachedList.subList(dataList.size(), Math.min((pageIndex + 1) * ApiCallback.pageSize, cachedList.size())));
        listAdapter.notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * 生成视图
     *
     * @param inflater           布局
     * @param container          父容器
     * @param savedInstanceState 保存的状态
     * @return 返回视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.index_list, container, false);
        initViews();
        initHandler();
        // Runs last, after the adapter, dialog and handler it uses have been created.
        loadData();
        return rootView;
    }

    /**
     * 点击事件监听
     *
     * @param parent   父容器
     * @param view     子控件
     * @param position 位置
     * @param id       索引号
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is an index into dataList, matching what the adapter shows.
        bridge.openChannel(dataList.get(position));
    }
}
