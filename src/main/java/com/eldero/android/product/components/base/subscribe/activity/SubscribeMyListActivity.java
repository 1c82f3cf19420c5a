/*
 * Shows the user's subscriptions in a pull-to-refresh list. setupViews takes the login id from the
 * locally stored user and setupData configures the list and its listeners. setupListeners wires a
 * SubscribeManager to a SubscribeMyHandler, shows what is stored locally and asks the server for
 * categories, resources and subscriptions. A long press opens a dialog whose buttons pin, unpin or
 * cancel the chosen subscription; they share selectedPosition, selectedEntity and dialog with the
 * listener classes.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.subscribe.adapter.SubscribeItemAdapter;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeManager;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

/**
 * 我的订阅列表
 * 
 */
@ContentView(R.layout.subscribe_my_infolist)
public class SubscribeMyListActivity extends BaseActivity
{
    @ViewInject(R.id.top_btn_rl)
    public RelativeLayout topButtonLayout;
    
    @ViewInject(R.id.top_subscribe_btn)
    public ImageView subscribeButton;
    
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backButton;
    
    @ViewInject(R.id.top_title_txt)
    public TextView titleText;
    
    @ViewInject(R.id.my_subscribe_info_list)
    public SingleLayoutListView listView;
    
    @ViewInject(R.id.my_subscribe_progressbar)
    private ProgressBar progressBar;
    
    @ViewInject(R.id.nodata_layout)
    private LinearLayout noDataLayout;
    
    /**
     * A static flag that all instances share; when it is set, the next onResume reloads from local
     * storage and clears it.
     */
    public static boolean needRefresh = false;
    
    private SubscribeItemAdapter adapter;
    /**
     * The long-press listener sets this to the list position minus one; the cancel button reads
     * it.
     */
    int selectedPosition = 0;
    /**
     * Stays empty when no local user info is found.
     */
    public String loginId = "";
    /**
     * loadEntities replaces this list rather than changing it, and the adapter receives each new
     * list through setEntities.
     */
    ArrayList<SubscribeEntity> entities = new ArrayList<SubscribeEntity>();
    SubscribeEntity selectedEntity = new SubscribeEntity();
    
    protected SubscribeManager subscribeModel;
    protected Handler messageHandler;
    
    public SingleLayoutListView.OnRefreshListener refreshListener = new SubscribeMyRefreshListener(
            this);
    
    public AdapterView.OnItemClickListener itemClickListener = new SubscribeMyItemClickListener(
            this);
    
    public AdapterView.OnItemLongClickListener itemLongClickListener = new SubscribeMyItemLongClickListener(
            this);
    
    /**
     * showTopDialog creates this and both dialog button listeners use it; it is null until the
     * first long press.
     */
    AlertDialog dialog;
    
    static ProgressBar progressBarOf(SubscribeMyListActivity activity)
    {
        return activity.progressBar;
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads only while needRefresh is set, then clears it so later resumes skip the reload.
        if (needRefresh)
        {
            loadEntities();
            updateNoDataView();
            needRefresh = false;
        }
    }
    
    @Override
    public void setupViews()
    {
        UserInfoEntity infoEntity = new UserModel(this, null)
                .getLocalUserInfo();
        
        if (infoEntity != null)
        {
            loginId = infoEntity.getUserId();
        }
        super.setupViews();
    }
    
    @Override
    public void setupData()
    {
        topButtonLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        subscribeButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.subscribe_my_title);
        
        progressBar.setVisibility(View.VISIBLE);
        // Paging is off and pull-down refresh is on; a pull calls SubscribeMyRefreshListener,
        // which sends every request again.
        listView.setCanLoadMore(false);// 是否可以加载更多
        listView.setAutoLoadMore(false);// 自动填充更多
        listView.setCanRefresh(true);// 是否可以刷新
        listView.setMoveToFirstItemAfterRefresh(true);
        listView.setDoRefreshOnUIChanged(false);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        
        super.setupData();
    }
    
    @SuppressLint("HandlerLeak")
    @Override
    public void setupListeners()
    {
        messageHandler = new SubscribeMyHandler(SubscribeMyListActivity.this);
        subscribeModel = new SubscribeManager(SubscribeMyListActivity.this,
                messageHandler);
        
        adapter = new SubscribeItemAdapter(SubscribeMyListActivity.this,
                entities);
        listView.setAdapter(adapter);
        
        // Local data is shown right away; the server requests below update it once
        // SubscribeMyHandler receives their results.
        loadEntities();
        loadSubscribeData();
        super.setupListeners();
    }
    
    /**
     * 读取已经订阅的栏目
     */
    public void loadEntities()
    {
        // The result may be null; adapter.setEntities and updateNoDataView both accept that, and
        // the spinner is hidden only when at least one subscription exists.
        entities = subscribeModel.loadMySubscribe();
        
        if (entities != null && entities.size() > 0)
        {
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        
        adapter.setEntities(entities);
    }
    
    public void updateNoDataView()
    {
        // An empty or null list shows the no-data layout, which subClick also makes tappable.
        if (entities != null && entities.size() > 0)
        {
            noDataLayout.setVisibility(View.GONE);
        }
        else
        {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Sends three server requests; each reply whose code SubscribeMyHandler handles makes it
     * re-read the local store.
     */
    public void loadSubscribeData()
    {
        // 服务器获取所有的分类和资源
        subscribeModel.requestClassifies();
        subscribeModel.requestResources();
        
        // 服务器获取已订阅数据
        subscribeModel.requestMySubscribe(loginId);
    }
    
    /**
     * 后退按钮点击事件
     * 
     * @param button
     */
    @OnClick(R.id.top_arrow_back_img)
    public void backClick(View button)
    {
        onBackPressed();
    }
    
    /**
     * 订阅按钮点击事件
     * 
     * @param button
     */
    @OnClick({R.id.top_subscribe_btn, R.id.nodata_layout})
    public void subClick(View button)
    {
        // Opens the category screen with loginId under the key loginid, which
        // SubscribeListActivity.setupViews reads.
        Intent in = new Intent(SubscribeMyListActivity.this,
                SubscribeListActivity.class);
        in.putExtra("loginid", loginId);
        jumpWithIntent(SubscribeMyListActivity.this, in);
    }
    
    public void showToast(String message, int duration)
    {
        Toast.makeText(this, message, duration).show();
    }
    
    final void showTopDialog()
    {
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        // The window content is set after show, once the dialog has built its default views, so
        // subscribe_dialog takes their place.
        dialog.show();
        win.setContentView(R.layout.subscribe_dialog);
        
        win.setGravity(Gravity.CENTER);
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        
        // 获取屏幕宽高
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = win.getAttributes();
        // The width is 80% of the screen, e.g. 864 pixels on a 1080-pixel-wide display; the int
        // cast drops any fraction.
        lp.width = (int) (metrics.widthPixels * 0.8);// 设置宽度
        win.setAttributes(lp);
        
        TextView dialogTitle = (TextView) win.findViewById(R.id.dialog_title);
        TextView dialogStick = (TextView) win.findViewById(R.id.dialog_stick);
        TextView dialogCancle = (TextView) win.findViewById(R.id.dialog_cancle);
        ProgressBar dialogProgressBar = (ProgressBar) win
                .findViewById(R.id.dialog_progressbar);
        
        dialogTitle.setText(selectedEntity.getResourceName());
        
        // A nonzero topid picks the unpin text and zero picks the pin text, which matches the
        // branch SubscribeMyTopClickListener takes.
        if (selectedEntity.getTopid() != 0)
        {
            dialogStick.setText(R.string.subscribe_top_cancle);
        }
        else
        {
            dialogStick.setText(R.string.subscribe_top);
        }
        dialogStick.setOnClickListener(new SubscribeMyTopClickListener(this));
        
        // The cancel listener gets the dialog's own spinner, which it shows while the request
        // runs.
        dialogCancle.setOnClickListener(new SubscribeMyCancelClickListener(
                this, dialogProgressBar));
    }
}
