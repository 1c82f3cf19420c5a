/*
 * Paged channel grid fed by IndexFrameModel through IndexGridTwoHandler. loadData starts the model
 * with that handler. Each list reaching showChannels becomes cachedList and resets the grid to its
 * first page. Scrolling to the last cell appends the next page, a tap opens the channel through
 * ComponentBridge, and pending messages are cleared in onDestroy.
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
import android.widget.GridView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.application.control.adapter.IndexFrameListAdapter;
import com.eldero.android.product.components.ComponentBridge;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameModel;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.jni.ApiCallback;

import java.util.ArrayList;

public class IndexGridTwoFragment extends Fragment implements AdapterView.OnItemClickListener {
    private View rootView;
    private GridView gridView;

    private ProgressDialog progressDialog;

    private Handler handler;
    private ArrayList<IndexFrameEntity> dataList;
    /**
     * Whole list from the model, replaced only by showChannels; dataList is a leading slice of it,
     * grown a page at a time.
     */
    private ArrayList<IndexFrameEntity> cachedList;
    private IndexFrameListAdapter gridAdapter;

    /**
     * Static and public, so every instance shares it; 0 means only the first page is shown.
     */
    public static int pageIndex =0;
    private ComponentBridge bridge;

    private IndexFrameModel dataModel;
    /** 每页频道数 */
    private static final int PAGE_SIZE = ApiCallback.pageSize;

    static {
        fixHelper.fixfunc(new int[]{8449, 8450, 8451, 8452, 8453, 8454, 8455, 8456, 8457});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // 供同包的回调类访问私有字段
    static void showChannels(IndexGridTwoFragment fragment, ArrayList<IndexFrameEntity> channels) {
        // Null becomes an empty list so that refreshList can call isEmpty and subList on it.
        fragment.cachedList = channels == null ? new ArrayList<IndexFrameEntity>() : channels;
        fragment.refreshList();
    }

    static IndexFrameModel dataModelOf(IndexGridTwoFragment fragment) {
        return fragment.dataModel;
    }

    static ProgressDialog progressDialogOf(IndexGridTwoFragment fragment) {
        return fragment.progressDialog;
    }

    public IndexGridTwoFragment() {
    }

    /**
     * 绑定控件
     */
    private void initViews() {
        gridView = (GridView) rootView.findViewById(R.id.index_gridview);
        dataList = new ArrayList<IndexFrameEntity>();
        gridAdapter = new IndexFrameListAdapter(getActivity(), dataList);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Triggers whenever the last adapter item is visible; repeated calls stop at the
                // size check in loadNextPage.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        // The host must be SlideMenuActivity, otherwise this cast throws ClassCastException.
        bridge = new ComponentBridge((SlideMenuActivity) getActivity());
    }

    /**
     * 消息handler
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new IndexGridTwoHandler(this);
    }

    /**
     * 加载首页数据
     */
    private void loadData() {
        dataModel = new IndexFrameModel(getActivity(), handler);
        cachedList = new ArrayList<IndexFrameEntity>();
        // Shown until refreshList receives a non-empty list or the handler gets refreshFailed.
        progressDialog.show();
        dataModel.loadChannels();
        dataModel.requestChannels();
    }

    /**
     * 刷新列表数据
     */
    private void refreshList() {
        if (!cachedList.isEmpty()) {
            progressDialog.dismiss();
        }
        pageIndex = 0;
        dataList.clear();
        // With page size P and N cached channels, the first min(P, N) channels are shown.
        dataList.addAll(cachedList.subList(0, Math.min(PAGE_SIZE, cachedList.size())));
        gridAdapter.notifyDataSetChanged();
    }

    private void loadNextPage() {
        if (dataList.size() >= cachedList.size()) {
            return;
        }
        pageIndex++;
        // If pageSize were 10 with 25 channels cached, the first call adds indexes 10 to 19 and
        // the second adds 20 to 24. After that the size check returns.
        dataList.addAll(cachedList.subList(dataList.size(), Math.min((pageIndex + 1) * PAGE_SIZE, cachedList.size())));
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 生成视图
     * @param inflater 布局器
     * @param container 父容器
     * @param savedInstanceState 保存的状态
     * @return 当前视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.index_grid_two, container, false);
        initViews();
        initHandler();
        // The order is required: views and dialog first, then the handler, then loadData, which
        // hands the handler to the model.
        loadData();
        return rootView;
    }

    /**
     * 栈销毁
     */
    @Override
    public void onDestroy() {
        // handler is null when onCreateView never ran, as when the fragment is destroyed before it
        // gets a view.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 事件监听
     * @param parent 父容器
     * @param view 子控件
     * @param position 位置
     * @param id 唯一标记
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is an index into dataList, the list bound to the adapter.
        bridge.openChannel(dataList.get(position));
    }
}
