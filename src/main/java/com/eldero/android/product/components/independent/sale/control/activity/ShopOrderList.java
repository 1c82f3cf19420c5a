package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.sale.control.list.ProductListAdapter;
import com.eldero.android.product.components.independent.sale.api.SaleApi;
import com.eldero.android.product.components.independent.sale.data.entity.NewsItem;

import java.util.ArrayList;
import com.eldero.android.R;

@SuppressLint("HandlerLeak")
public class ShopOrderList extends BaseActivity {
    private AlertDialog loadingDialog; // 加载提示框
    private LinearLayout footerLayout; // 底部视图
    private TextView emptyView;
    private AdapterView.OnItemLongClickListener itemLongClickListener;
    public RelativeLayout emptyLayout;
    public ProgressBar progressBar;
    public SingleLayoutListView listView;
    private RelativeLayout topLayout;
    public Handler loadHandler;
    public Handler refreshHandler;
    private String keyword;
    private ProductListAdapter orderController;
    private SaleApi orderAdapter;
    private ArrayList<NewsItem> orders;
    private ArrayList<NewsItem> cachedOrders;
    private int pageIndex; // 页码
    private int totalCount;
    private String userId;
    private String shopId;
    private String orderType;
    private boolean refreshing;
    private boolean loading;
    private boolean hasMore;
    protected AdapterView.OnItemClickListener itemClickListener;

    // 注册热修复方法；永不成立的分支只为引用该类
    static {
        fixHelper.fixfunc(new int[]{8419, 8420, 8421, 8422, 8423, 8424});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static int access$2100(ShopOrderList list, int i) {
        list.pageIndex = i;
        return i;
    }

    static ProductListAdapter access$2300(ShopOrderList list, ProductListAdapter controller) {
        list.orderController = controller;
        return controller;
    }

    static String access$2400(ShopOrderList list) {
        return list.orderType;
    }

    static String access$2500(ShopOrderList list, String s) {
        list.keyword = s;
        return s;
    }

    static ArrayList access$2600(ShopOrderList list, ArrayList items) {
        list.orders = items;
        return items;
    }

    static boolean access$2700(ShopOrderList list, boolean value) {
        list.hasMore = value;
        return value;
    }

    static String access$2800(ShopOrderList list) {
        return list.shopId;
    }

    static String access$2900(ShopOrderList list, String s) {
        list.userId = s;
        return s;
    }

    static ArrayList access$3000(ShopOrderList list, ArrayList items) {
        list.cachedOrders = items;
        return items;
    }

    static boolean access$3100(ShopOrderList list, boolean value) {
        list.loading = value;
        return value;
    }

    static int access$3200(ShopOrderList list) {
        return list.pageIndex;
    }

    static boolean access$3300(ShopOrderList list, boolean value) {
        list.refreshing = value;
        return value;
    }

    static int access$3400(ShopOrderList list) {
        return list.totalCount;
    }

    static SaleApi access$3500(ShopOrderList list) {
        return list.orderAdapter;
    }

    static int access$3600(ShopOrderList list) {
        return list.pageIndex++;
    }

    static String access$3700(ShopOrderList list) {
        return list.userId;
    }

    static String access$3800(ShopOrderList list) {
        return list.keyword;
    }

    static boolean access$3900(ShopOrderList list) {
        return list.loading;
    }

    static boolean access$4000(ShopOrderList list) {
        return list.hasMore;
    }

    static ArrayList access$4100(ShopOrderList list) {
        return list.orders;
    }

    static ProductListAdapter access$4200(ShopOrderList list) {
        return list.orderController;
    }

    static ArrayList access$4300(ShopOrderList list) {
        return list.cachedOrders;
    }

    static int access$4400(ShopOrderList list) {
        return list.pageIndex--;
    }

    static LinearLayout access$4500(ShopOrderList list) {
        return list.footerLayout;
    }

    static AlertDialog access$4600(ShopOrderList list) {
        return list.loadingDialog;
    }

    private void k() {
        // 控件
        topLayout = (RelativeLayout) findViewById(R.id.back);
        listView = (SingleLayoutListView) findViewById(R.id.list);
        progressBar = (ProgressBar) findViewById(R.id.content_progressbarloading);
        emptyLayout = (RelativeLayout) findViewById(R.id.nodata_layout);
        ((TextView) findViewById(R.id.title)).setText(getResources().getStringArray(R.array.sale_order_types)[Integer.parseInt(orderType)]);
        listView.setCanRefresh(true);
    }

    private void l() {
        // 数据、处理者和监听
        orders = new ArrayList<NewsItem>();
        orderAdapter = new SaleApi(this);
        loadHandler = new ShopOrderListHandler(this);
        refreshHandler = new ShopOrderListUpdateHandler(this);
        orderController = new ProductListAdapter(orders, this, refreshHandler, orderType);
        listView.setAdapter(orderController);
        loadingDialog = new AlertDialog.Builder(this).create();
        itemClickListener = new OrderListItemClickListener(this);
        itemLongClickListener = new OrderListItemLongClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setOnRefreshListener(new ShopOrderListRefreshListener(this));
        listView.setOnLoadListener(new ShopOrderListLoadMoreListener(this));
        topLayout.setOnClickListener(new OrderListOnClickListener(this));
    }

    public void a(int requestPage) {
        // 请求一页订单，订单类型作为 token 传给接口
        loading = true;
        orderAdapter.loadOrderList(loadHandler, userId, keyword, requestPage, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_orderlist);
        orderType = getIntent().getStringExtra("ordertype");
        keyword = orderType;
        userId = getIntent().getStringExtra("username");
        k();
        l();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到列表时从第一页重新加载：订单可能已支付或删除
        refreshing = true;
        pageIndex = 1;
        a(pageIndex);
    }
}
