package com.eldero.android.product.components.independent.smartbus.control.activity;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.platform.util.DateUtils;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.independent.smartbus.control.adapter.SavedStationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.map.PoiSearcher;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;
import com.eldero.android.product.components.independent.smartbus.db.HistoryDao;

import java.util.ArrayList;
import java.util.List;

public class SmartBusStationListActivity extends Activity implements
        View.OnClickListener {
    
    // controls
    SingleLayoutListView stationListView;
    private RelativeLayout titleLayout;
    private ImageView backButton;
    private ImageView mapButton;
    private TextView titleView;
    private String lineName;
    List<PoiInfo> poiList;
    // services
    private MyApplication application;
    private Intent intent;
    private Handler handler;
    private SavedStationAdapter stationListAdapter;
    HistoryDao favoriteDao;
    ArrayList<BusCategoryEntity> stations;
    DateUtils timeUtil;
    LinearLayout emptyLayout;
    // models
    private PoiSearcher stationModel;
    private RelativeLayout loadingLayout;
    private String keyword;
    
    // 由 fixHelper 绑定以下 native 方法的实现
    static {
        fixHelper.fixfunc(new int[]{34, 35, 36, 37, 38, 39, 40, 41});
        // SDK_INT 不会小于等于 0，此分支不会执行
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }
    
    private native void a();
    
    private native void b();
    
    private native void c();
    
    // 生成适配器
    final native void d();
    
    private native void e();
    
    @Override
    public native void onClick(View view);
    
    @Override
    protected native void onCreate(Bundle savedInstanceState);
    
}
