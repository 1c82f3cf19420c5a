/*
 * Home screen with two data flows. A banner pager is filled from InfoListModel, whose results
 * reach updateInfoList through InfoListWeakHandler; refreshBanner then shows the banner only when
 * it has items and draws one dot per item. A channel grid is filled from IndexFrameModel through
 * InfoListFragmentHandler and showChannels, and shows all channels at once. currentPage tracks the
 * banner position across page changes, onStop and onResume.
 */
package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.eldero.android.platform.mydefinedview.AutoScrollViewPager;
import com.eldero.android.platform.mydefinedview.MyGridView;
import com.eldero.android.product.application.control.adapter.IndexFrameSlideAdapter;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameModel;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter2;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.model.InfoListModel;
import com.eldero.android.R;
import com.eldero.android.product.components.ComponentBridge;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class InfoListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private View rootView;

    /**
     * Strong-reference handler for channel messages; the banner uses weakHandler instead.
     */
    private Handler handler;

    /**
     * banner部分
     */
    protected RelativeLayout bannerLayout;

    /**
     * Holds the indicator dots, which are rebuilt on each refreshBanner call.
     */
    protected LinearLayout headerLayout;

    protected AutoScrollViewPager bannerPager;

    private MyGridView gridView;

    private ArrayList<IndexFrameEntity> indexItems;
    /**
     * Last list from the model; indexItems, which the grid adapter shows, is refilled from it in
     * full.
     */
    private ArrayList<IndexFrameEntity> indexItemsCache;

    /**
     * Banner position. It is set on page selection, reset to 0 when new items arrive, saved in
     * onStop and restored in onResume.
     */
    protected int currentPage;
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * 首页新闻列表
     */
    protected InfoListAdapter2 infoListAdapter;
    protected ArrayList<InfoListEntity> infoList;

    protected InfoListModel infoListModel;

    private IndexFrameSlideAdapter adapter;
    private InfoListWeakHandler weakHandler;

    private IndexFrameModel indexModel;

    public static int pageSize = 0;

    static {
        fixHelper.fixfunc(new int[]{8220, 8221, 8222, 8223, 8224, 8225, 8226, 8227, 8228, 8229, 8230, 8231});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    // 供同包的回调类访问私有字段
    static void showChannels(InfoListFragment fragment, ArrayList<IndexFrameEntity> channels) {
        // Null becomes an empty list, which empties the grid.
        fragment.indexItemsCache = channels == null ? new ArrayList<IndexFrameEntity>() : channels;
        // indexItems is refilled in place; the grid adapter was built with this same list object
        // in initViews.
        fragment.indexItems.clear();
        fragment.indexItems.addAll(fragment.indexItemsCache);
        fragment.adapter.notifyDataSetChanged();
    }

    static IndexFrameModel indexModelOf(InfoListFragment fragment) {
        return fragment.indexModel;
    }

    public InfoListFragment() {
    }

    /**
     * 绑定控件
     */
    private void initViews() {
        bannerLayout = (RelativeLayout) rootView.findViewById(R.id.news_banner_layout);
        bannerPager = (AutoScrollViewPager) rootView.findViewById(R.id.news_banner_pager);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.news_banner_indicator);
        gridView = (MyGridView) rootView.findViewById(R.id.index_gridview);
        indexItems = new ArrayList<IndexFrameEntity>();
        adapter = new IndexFrameSlideAdapter(getActivity(), indexItems);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * 消息Handler
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        // Two handlers: this one gets channel messages, while weakHandler gets banner messages and
        // holds the fragment only weakly.
        handler = new InfoListFragmentHandler(this);
        weakHandler = new InfoListWeakHandler(this);
    }

    /**
     * 初始化广告位
     */
    private void initBanner() {
        infoList = new ArrayList<InfoListEntity>();
        infoListAdapter = new InfoListAdapter2(getActivity(), infoList);
        bannerPager.setAdapter(infoListAdapter);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every page change rebuilds all dots, so the dot for the new position gets its
                // own drawable.
                currentPage = position;
                refreshBanner();
            }
        };
        bannerPager.setOnPageChangeListener(pageChangeListener);
        // Hidden until refreshBanner sees at least one item.
        bannerLayout.setVisibility(View.GONE);
        // 全站头条
        infoListModel = new InfoListModel(getActivity(), weakHandler);
        // The banner request answers through weakHandler, so a reply that comes after the fragment
        // is collected is dropped.
        infoListModel.requestPage("", 1);
    }

    /**
     * 加载九宫格页面
     */
    private void loadIndexFrame() {
        indexModel = new IndexFrameModel(getActivity(), handler);
        indexItemsCache = new ArrayList<IndexFrameEntity>();
        // The model was given handler above, and InfoListFragmentHandler redraws the grid from
        // whatever list reaches showChannels.
        indexModel.loadChannels();
        indexModel.requestChannels();
    }

    /**
     * 刷新广告位
     */
    public void refreshBanner() {
        bannerLayout.setVisibility(infoList.isEmpty() ? View.GONE : View.VISIBLE);
        headerLayout.removeAllViews();
        for (int i = 0; i < infoList.size(); i++) {
            View dot = new View(getActivity());
            // The dot at currentPage modulo the item count gets radio and the rest get
            // radio_select; with 3 items and currentPage 4, that is dot 1. When infoList is empty
            // the loop never runs, so the modulo never divides by zero.
            dot.setBackgroundResource(i == currentPage % infoList.size() ? R.drawable.radio : R.drawable.radio_select);
            // Size and margin are raw pixels, so the dots differ in physical size with screen
            // density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.leftMargin = 6;
            headerLayout.addView(dot, params);
        }
    }

    /**
     * 更新首页列表
     * @param newInfoList 数据集合
     */
    public void updateInfoList(ArrayList<InfoListEntity> newInfoList) {
        // Refills the list the pager adapter was built with, then resets the banner to its first
        // item.
        infoList.clear();
        infoList.addAll(newInfoList);
        infoListAdapter.notifyDataSetChanged();
        currentPage = 0;
        refreshBanner();
    }

    /**
     * 生成视图
     * @param inflater 布局器
     * @param container 父容器
     * @param savedInstanceState 保存的状态
     * @return 返回试图信息
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_home, container, false);
        initViews();
        initHandler();
        initBanner();
        loadIndexFrame();
        return rootView;
    }

    /**
     * 栈销毁
     */
    @Override
    public void onDestroy() {
        // Clears queued banner messages before the fragment goes away.
        weakHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 列表项监听点击事件
     * @param parent 所在父类
     * @param view 子类
     * @param position 子选项位置
     * @param id 子选项id唯一标记
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds a new bridge per tap, and the cast requires SlideMenuActivity as host; position
        // indexes indexItems.
        new ComponentBridge((SlideMenuActivity) getActivity()).openChannel(indexItems.get(position));
    }

    /**
     * 栈恢复
     */
    @Override
    public void onResume() {
        super.onResume();
        // 回到首页时停在离开时的图片
        bannerPager.setCurrentItem(currentPage, false);
    }

    /**
     * 栈停止
     */
    @Override
    public void onStop() {
        super.onStop();
        // Saved here so that onResume can restore the same banner item.
        currentPage = bannerPager.getCurrentItem();
    }

    /**
     * Static with a WeakReference, so queued messages do not keep the fragment alive after it is
     * gone.
     */
    static class InfoListWeakHandler extends Handler {
        WeakReference<InfoListFragment> fragmentRef;

        InfoListWeakHandler(InfoListFragment fragment) {
            fragmentRef = new WeakReference<InfoListFragment>(fragment);
        }

        /**
         * 消息监听队列
         * @param msg 消息内容
         */
        @Override
        public void handleMessage(Message msg) {
            InfoListFragment fragment = fragmentRef.get();
            // 页面已被回收时不再处理
            if (fragment == null) {
                return;
            }
            if (msg.what == InfoListModel.INFO_LIST_LOADED) {
                // 列表放在 Bundle 中传递
                ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) msg.getData().getSerializable("infolist");
                // Null or empty lists are skipped and the banner stays as it was; the same check
                // guards code 456 below.
                if (list != null && list.size() > 0) {
                    fragment.updateInfoList(list);
                }
            } else if (msg.what == 456) {
                // 列表直接放在 obj 中传递
                ArrayList<InfoListEntity> list = (ArrayList<InfoListEntity>) msg.obj;
                if (list != null && list.size() > 0) {
                    fragment.updateInfoList(list);
                }
            }
        }
    }
}
