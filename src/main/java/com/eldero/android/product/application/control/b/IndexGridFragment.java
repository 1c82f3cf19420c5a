/*
 * Channel grid that shows its channels a page at a time. loadData makes IndexFrameModel report
 * through IndexGridHandler, which calls the static helpers here. Each list delivered to
 * showChannels replaces cachedList and resets dataList, the list the adapter shows, to the first
 * PAGE_SIZE entries. Scrolling to the last cell appends the next page, and tapping a cell opens
 * its channel through ComponentBridge.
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
import com.eldero.android.product.application.control.adapter.IndexFrameGridAdapter;
import com.eldero.android.product.components.ComponentBridge;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameModel;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import java.util.ArrayList;

public class IndexGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    private View rootView;
    private GridView gridView;

    private ProgressDialog progressDialog;

    private Handler handler;
    private ArrayList<IndexFrameEntity> dataList;
    /**
     * Full list from the model; this class replaces it only in showChannels and never edits it.
     */
    private ArrayList<IndexFrameEntity> cachedList;
    private IndexFrameGridAdapter gridAdapter;

    /**
     * Static, so it is shared by all instances. It counts pages added after the first and is reset
     * to 0 by refreshList.
     */
    public static int pageIndex =0;
    public boolean isLoading;
    private ComponentBridge bridge;

    private IndexFrameModel dataModel;
    /** 每页频道数 */
    private static final int PAGE_SIZE = 9;

    static {
        fixHelper.fixfunc(new int[]{8410, 8411, 8412, 8413, 8414, 8415, 8416, 8417});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // 供同包的回调类访问私有字段
    static void showChannels(IndexGridFragment fragment, ArrayList<IndexFrameEntity> channels) {
        // Lists that arrive after the view is gone are dropped, since refreshList would update a
        // grid that is no longer shown.
        if (fragment.getView() == null) {
            return;
        }
        // A null list is treated as empty, which clears the grid instead of throwing.
        fragment.cachedList = channels == null ? new ArrayList<IndexFrameEntity>() : channels;
        fragment.refreshList();
    }

    static IndexFrameModel dataModelOf(IndexGridFragment fragment) {
        return fragment.dataModel;
    }

    static ProgressDialog progressDialogOf(IndexGridFragment fragment) {
        return fragment.progressDialog;
    }

    public IndexGridFragment() {
    }

    /**
     * 绑定控件
     */
    private void initViews() {
        gridView = (GridView) rootView.findViewById(R.id.index_gridview);
        dataList = new ArrayList<IndexFrameEntity>();
        gridAdapter = new IndexFrameGridAdapter(getActivity(), dataList);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires often. This calls loadNextPage whenever the last adapter item is
                // on screen, and loadNextPage returns at once when nothing is left.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        // The cast requires SlideMenuActivity as host; any other activity throws
        // ClassCastException here.
        bridge = new ComponentBridge((SlideMenuActivity) getActivity());
    }

    /**
     * 消息handler
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new IndexGridHandler(this);
    }

    /**
     * 加载首页九宫格数据
     */
    private void loadData() {
        dataModel = new IndexFrameModel(getActivity(), handler);
        cachedList = new ArrayList<IndexFrameEntity>();
        // The dialog closes when refreshList gets a non-empty list or when the handler sees
        // refreshFailed.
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
        // With 20 cached channels this shows indexes 0 to 8; with 5 it shows all 5.
        dataList.addAll(cachedList.subList(0, Math.min(PAGE_SIZE, cachedList.size())));
        gridAdapter.notifyDataSetChanged();
    }

    private void loadNextPage() {
        if (isLoading || dataList.size() >= cachedList.size()) {
            return;
        }
        isLoading = true;
        pageIndex++;
        // Extends dataList up to (pageIndex + 1) * PAGE_SIZE. With 20 channels, the first call
        // adds 9 to 17, the second adds 18 and 19, and a third returns early.
        dataList.addAll(cachedList.subList(dataList.size(), Math.min((pageIndex + 1) * PAGE_SIZE, cachedList.size())));
        gridAdapter.notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * 生成视图
     * @param inflater 布局
     * @param container 父容器
     * @param savedInstanceState 保存的状态
     * @return 视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.index_grid, container, false);
        initViews();
        // initViews must come first because it creates the adapter and dialog. The handler must
        // exist before loadData passes it to the model.
        initHandler();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops queued model messages; any posted later are caught by the getView check in
        // showChannels.
        handler.removeCallbacksAndMessages(null);
        progressDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * 点击事件监听
     * @param parent 所在父类
     * @param view 子类
     * @param position 位置
     * @param id 唯一标记号
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList, which holds only the pages shown so far.
        bridge.openChannel(dataList.get(position));
    }
}
