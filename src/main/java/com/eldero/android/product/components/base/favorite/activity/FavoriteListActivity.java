/*
 * Shows the user's favorites in a list that cannot be pulled to refresh or load more.
 * setupListeners builds a FavoriteListHandler, an adapter over infoList and a FavoriteManager,
 * then queries the favorites. The handler later replaces infoList and calls refreshList, which
 * shows either the rows or the empty layout. Tapping a row goes through FavoriteItemClickListener,
 * which stores clickedPosition and starts a detail screen with request code 3. onActivityResult
 * then drops that entry if it is no longer favorited.
 */
package com.eldero.android.product.components.base.favorite.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.favorite.manager.FavoriteManager;
import com.eldero.android.product.components.base.infoList.adapter.InfoListAdapter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

/**
 * 我的收藏列表页面
 **/
@ContentView(R.layout.infolist)
public class FavoriteListActivity extends BaseActivity{
    @ViewInject(R.id.top_title_txt)
    public TextView titleText;
    @ViewInject(R.id.list)
    public SingleLayoutListView listView;
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backImage;
    @ViewInject(R.id.collection_nodata_layout)
    private LinearLayout noDataLayout;

    protected InfoListAdapter adapter;
    public Handler favoriteHandler;
    protected FavoriteManager loader;
    /**
     * FavoriteListHandler replaces this list as a whole when data arrives, so other code must read
     * this field each time rather than keep its own reference.
     */
    protected ArrayList<InfoListEntity> infoList = new ArrayList<>();
    /**
     * Index into infoList of the last tapped row, set by FavoriteItemClickListener and read in
     * onActivityResult.
     */
    protected int clickedPosition;

    @Override
    public void setupData() {
        listView.setCanLoadMore(false);
        listView.setAutoLoadMore(false);
        listView.setCanRefresh(false);
        listView.setMoveToFirstItemAfterRefresh(false);
        listView.setDoRefreshOnUIChanged(false);
        titleText.setText(R.string.favorite_title);
        backImage.setVisibility(View.VISIBLE);
        super.setupData();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void setupListeners() {
        // The handler is created before the FavoriteManager because the manager is given it to
        // deliver its results.
        favoriteHandler = new FavoriteListHandler(FavoriteListActivity.this);
        adapter = new InfoListAdapter(infoList, FavoriteListActivity.this);
        listView.setAdapter(adapter);
        loader = new FavoriteManager(FavoriteListActivity.this, favoriteHandler);
        loadFavorites();
        listView.setOnItemClickListener(new FavoriteItemClickListener(FavoriteListActivity.this));
        super.setupListeners();
    }

    /** 加载收藏列表数据 **/
    public void loadFavorites() {
        loader.queryFavorites();
    }

    /**刷新列表
     */
    protected void refreshList() {
        // An empty list shows the no-data layout instead of rows.
        if(infoList.size()>0){
            noDataLayout.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
        }
        adapter.updateList(infoList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 33 and 44 that come with a non-null Intent are handled; any other
        // result leaves the list as it is.
        if(( resultCode == 33 || resultCode==44) && data!=null){
            String readResult = data.getStringExtra("result");
            if("readok".equals(readResult)){
                InfoListEntity infoListEntity=(InfoListEntity) data.getSerializableExtra("listEntity");

                if(!infoListEntity.isCollection()){//取消收藏
                    //从数据源移除这条infoListEntity
                    infoList.remove(clickedPosition);
                }
                if(infoList.size()>0){
                    noDataLayout.setVisibility(View.GONE);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.top_arrow_back_img)
    public void backClick(View v){
        onBackPressed();
    }
}
