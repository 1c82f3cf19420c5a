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
import android.widget.AdapterView;
import android.widget.GridView;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.adapter.IndexFrameGridAdapter;
import com.eldero.android.product.components.ComponentBridge;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameModel;

import java.util.ArrayList;

public class IndexGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    private View rootView;
    private GridView gridView;

    private ProgressDialog progressDialog;

    private Handler handler;
    private ArrayList<IndexFrameEntity> dataList;
    private ArrayList<IndexFrameEntity> cachedList;
    private IndexFrameGridAdapter gridAdapter;

    public static int pageIndex =0;
    public boolean isLoading;
    private ComponentBridge bridge;

    private IndexFrameModel dataModel;

    static {
        fixHelper.fixfunc(new int[]{8410, 8411, 8412, 8413, 8414, 8415, 8416, 8417});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public IndexGridFragment() {
    }

    /**
     * 绑定控件
     */
    private native void initViews();

    /**
     * 消息handler
     */
    @SuppressLint("HandlerLeak")
    private native void initHandler();

    /**
     * 加载首页九宫格数据
     */
    private native void loadData();

    /**
     * 刷新列表数据
     */
    private native void refreshList();

    private native void loadNextPage();

    /**
     * 生成视图
     * @param inflater 布局
     * @param container 父容器
     * @param savedInstanceState 保存的状态
     * @return 视图
     */
    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState);

    /**
     * 点击事件监听
     * @param parent 所在父类
     * @param view 子类
     * @param position 位置
     * @param id 唯一标记号
     */
    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
