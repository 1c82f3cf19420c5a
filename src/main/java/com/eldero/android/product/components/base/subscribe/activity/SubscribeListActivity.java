/*
 * Shows categories in one list and the resources of the selected category in another.
 * setupListeners wires a SubscribeManager to a SubscribeListHandler, fills the category list from
 * local storage and asks the server for categories. On MESSAGE_SUBSCRIBE_1 the handler calls
 * loadData, which re-reads categories, picks the first one and requests resources. On
 * MESSAGE_SUBSCRIBE_2 it calls loadSubscribes, which reads that category's resources from local
 * storage into the resource list.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.subscribe.adapter.SubscribeClassifyAdapter;
import com.eldero.android.product.components.base.subscribe.adapter.SubscribeInfoAdapter;
import com.eldero.android.product.components.base.subscribe.model.SubscribeClassifyEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeManager;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

@ContentView(R.layout.subscribe_infolist)
public class SubscribeListActivity extends BaseActivity
{
    protected SubscribeManager subscribeModel;
    protected Handler messageHandler;
    
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backButton;
    
    @ViewInject(R.id.top_title_txt)
    public TextView titleText;
    
    @ViewInject(R.id.subscribe_classify_listview)
    private ListView classifyListView;
    
    @ViewInject(R.id.subscribe_info_listview)
    private ListView infoListView;
    
    @ViewInject(R.id.subscribe_linear)
    private LinearLayout contentLayout;
    
    @ViewInject(R.id.subscribe_progressbar)
    private ProgressBar progressBar;
    
    @ViewInject(R.id.subscribe_nodata)
    private LinearLayout noDataLayout;
    
    /**
     * Category whose resources loadSubscribes reads; loadClassifies sets it to the first category
     * and SubscribeClassifyClickListener sets it to the tapped one.
     */
    private String classifyId;
    
    private SubscribeClassifyAdapter classifyAdapter;
    private SubscribeInfoAdapter infoAdapter;
    private ArrayList<SubscribeClassifyEntity> classifies;
    /**
     * Starts null and is handed to SubscribeInfoAdapter in that state; the adapter counts a null
     * list as zero rows.
     */
    private ArrayList<SubscribeEntity> entities;
    
    public String loginId;
    private boolean loading;
    /**
     * Static, so every instance of this activity shares one value; loadSubscribes does nothing
     * unless it is 0.
     */
    public static int pageIndex = 0;
    
    public AdapterView.OnItemClickListener itemClickListener = new SubscribeListItemClickListener(
            this);
    
    public AdapterView.OnItemClickListener classifyClickListener = new SubscribeClassifyClickListener(
            this);
    
    /**
     * These package-level static accessors give the listener and handler classes of this package
     * read and write access to private fields; each setter returns the value it stores.
     */
    static ProgressBar progressBarOf(SubscribeListActivity activity)
    {
        return activity.progressBar;
    }
    
    static String setClassifyIdOf(SubscribeListActivity activity, String s)
    {
        activity.classifyId = s;
        return s;
    }
    
    static boolean setLoadingOf(SubscribeListActivity activity, boolean z)
    {
        activity.loading = z;
        return z;
    }
    
    static void loadClassifies(SubscribeListActivity activity)
    {
        activity.loadClassifies();
    }
    
    static void loadSubscribes(SubscribeListActivity activity)
    {
        activity.loadSubscribes();
    }
    
    static ArrayList<SubscribeClassifyEntity> classifiesOf(
            SubscribeListActivity activity)
    {
        return activity.classifies;
    }
    
    static LinearLayout noDataLayoutOf(SubscribeListActivity activity)
    {
        return activity.noDataLayout;
    }
    
    static LinearLayout contentLayoutOf(SubscribeListActivity activity)
    {
        return activity.contentLayout;
    }
    
    static SubscribeClassifyAdapter classifyAdapterOf(SubscribeListActivity activity)
    {
        return activity.classifyAdapter;
    }
    
    static ArrayList<SubscribeEntity> entitiesOf(SubscribeListActivity activity)
    {
        return activity.entities;
    }
    
    @Override
    public void setupViews()
    {
        // The id that SubscribeMyListActivity.subClick sends under the key loginid; setupListeners
        // passes it on to SubscribeInfoAdapter.
        loginId = getIntent().getStringExtra("loginid");
        super.setupViews();
    }
    
    @Override
    public void setupData()
    {
        backButton.setVisibility(View.VISIBLE);
        // The content area stays hidden until loadData finds at least one category.
        contentLayout.setVisibility(View.GONE);
        super.setupData();
    }
    
    @SuppressLint("HandlerLeak")
    @Override
    public void setupListeners()
    {
        messageHandler = new SubscribeListHandler(SubscribeListActivity.this);
        subscribeModel = new SubscribeManager(SubscribeListActivity.this,
                messageHandler);
        
        // Locally stored categories fill the list at once; requestClassifies below asks the server
        // for a fresh set.
        classifies = subscribeModel.loadClassifies();
        classifyAdapter = new SubscribeClassifyAdapter(
                SubscribeListActivity.this, classifies);
        classifyListView.setAdapter(classifyAdapter);
        classifyAdapter.notifyDataSetChanged();
        
        // entities is still null here, so the resource list starts empty.
        infoAdapter = new SubscribeInfoAdapter(SubscribeListActivity.this,
                entities, loginId);
        infoListView.setAdapter(infoAdapter);
        
        subscribeModel.requestClassifies();
        
        // 点击分类
        classifyListView.setOnItemClickListener(classifyClickListener);
        
        // 点击栏目
        infoListView.setOnItemClickListener(itemClickListener);
        
        super.setupListeners();
    }
    
    /**
     * 后退按钮点击事件
     * 
     * @param button
     */
    @OnClick(R.id.top_arrow_back_img)
    public void backClick(View button)
    {
        finish();
    }
    
    /**
     * SubscribeListHandler calls this on MESSAGE_SUBSCRIBE_1; it re-reads categories from local
     * storage and gives them to the adapter, which redraws.
     */
    public void loadData()
    {
        // 分类已由服务器更新到本地
        classifies = subscribeModel.loadClassifies();
        classifyAdapter.setClassifies(classifies);
        // With no categories, the resource list shows one placeholder entity whose name carries a
        // message, and the spinner is hidden; loadClassifies is skipped because it reads index 0.
        if (classifies != null && classifies.size() > 0)
        {
            contentLayout.setVisibility(View.VISIBLE);
            loadClassifies();
        }
        else
        {
            SubscribeEntity entity = new SubscribeEntity();
            entity.setResourceName("未获取到资源");
            entities = new ArrayList<SubscribeEntity>();
            entities.add(entity);
            infoAdapter.setEntities(entities);
            progressBar.setVisibility(View.GONE);
        }
    }
    
    /**
     * 加载分类数据
     */
    private void loadClassifies()
    {
        // 加载并默认显示第一项资源
        classifyId = classifies.get(0).getClassid();
        // Needs a non-empty list, which loadData checks first; only classifyId and the scroll
        // position change here, and the selected flags are left as they are.
        classifyListView.setSelection(0);
        
        // 加载分类下的资源
        subscribeModel.requestResources();
    }
    
    /**
     * 加载资源列表
     */
    private void loadSubscribes()
    {
        // When pageIndex is not 0 nothing is reloaded; on the first page the list scrolls to the
        // top and the resources for classifyId come from local storage.
        if (pageIndex == 0)
        {
            // 第一次加载
            infoListView.setSelection(0);
            entities = subscribeModel.loadResources(classifyId);
            
            // The spinner is hidden only when at least one resource exists; with none or null it
            // stays visible while the adapter shows an empty list.
            if (entities != null && entities.size() > 0)
            {
                progressBar.setVisibility(View.GONE);
                infoListView.setVisibility(View.VISIBLE);
            }
            
            infoAdapter.setEntities(entities);
        }
    }
    
}
