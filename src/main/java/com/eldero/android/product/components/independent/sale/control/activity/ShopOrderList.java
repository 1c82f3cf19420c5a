/*
 * Shows a paged, pull-to-refresh list of sale orders of one type for one user. onCreate reads the
 * "ordertype" and "username" extras. initViews then finds the widgets, and initDataAndListeners
 * builds the order list, SaleApi client, two handlers and the listeners; this order matters
 * because the second step binds to the views the first one finds. Each onResume, including the one
 * right after onCreate, resets paging to page 1 and calls loadOrderPage, which passes loadHandler
 * to SaleApi.loadOrderList. Handler and listener objects built with this activity read and change
 * its private paging and list state through the static package-level accessors.
 */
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
    /**
     * Written only through setCachedOrdersOf; this class never fills it itself.
     */
    private ArrayList<NewsItem> cachedOrders;
    /**
     * Page to request next; onResume sets it to 1, and incrementPageIndex and decrementPageIndex
     * move it one step.
     */
    private int pageIndex; // 页码
    private int totalCount;
    private String userId;
    private String shopId;
    private String orderType;
    /**
     * refreshing is set in onResume and loading in loadOrderPage; apart from those, only the
     * static setters below write these flags, so clearing them is left to code that calls those
     * setters.
     */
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

    /**
     * Each static setter assigns a private field and returns the same value, so it can sit inside
     * an expression; the getters return the field as is.
     */
    static int setPageIndexOf(ShopOrderList list, int i) {
        list.pageIndex = i;
        return i;
    }

    static ProductListAdapter setOrderControllerOf(ShopOrderList list, ProductListAdapter controller) {
        list.orderController = controller;
        return controller;
    }

    static String orderTypeOf(ShopOrderList list) {
        return list.orderType;
    }

    static String setKeywordOf(ShopOrderList list, String s) {
        list.keyword = s;
        return s;
    }

    static ArrayList setOrdersOf(ShopOrderList list, ArrayList items) {
        list.orders = items;
        return items;
    }

    static boolean setHasMoreOf(ShopOrderList list, boolean value) {
        list.hasMore = value;
        return value;
    }

    static String shopIdOf(ShopOrderList list) {
        return list.shopId;
    }

    static String setUserIdOf(ShopOrderList list, String s) {
        list.userId = s;
        return s;
    }

    static ArrayList setCachedOrdersOf(ShopOrderList list, ArrayList items) {
        list.cachedOrders = items;
        return items;
    }

    static boolean setLoadingOf(ShopOrderList list, boolean value) {
        list.loading = value;
        return value;
    }

    static int pageIndexOf(ShopOrderList list) {
        return list.pageIndex;
    }

    static boolean setRefreshingOf(ShopOrderList list, boolean value) {
        list.refreshing = value;
        return value;
    }

    static int totalCountOf(ShopOrderList list) {
        return list.totalCount;
    }

    static SaleApi orderAdapterOf(ShopOrderList list) {
        return list.orderAdapter;
    }

    /**
     * Post-increment: with pageIndex 3 this returns 3 and leaves 4.
     */
    static int incrementPageIndex(ShopOrderList list) {
        return list.pageIndex++;
    }

    static String userIdOf(ShopOrderList list) {
        return list.userId;
    }

    static String keywordOf(ShopOrderList list) {
        return list.keyword;
    }

    static boolean loadingOf(ShopOrderList list) {
        return list.loading;
    }

    static boolean hasMoreOf(ShopOrderList list) {
        return list.hasMore;
    }

    static ArrayList ordersOf(ShopOrderList list) {
        return list.orders;
    }

    static ProductListAdapter orderControllerOf(ShopOrderList list) {
        return list.orderController;
    }

    static ArrayList cachedOrdersOf(ShopOrderList list) {
        return list.cachedOrders;
    }

    /**
     * Post-decrement: with pageIndex 4 this returns 4 and leaves 3, so a caller wanting the new
     * page must read it again.
     */
    static int decrementPageIndex(ShopOrderList list) {
        return list.pageIndex--;
    }

    static LinearLayout footerLayoutOf(ShopOrderList list) {
        return list.footerLayout;
    }

    static AlertDialog loadingDialogOf(ShopOrderList list) {
        return list.loadingDialog;
    }

    private void initViews() {
        // 控件
        topLayout = (RelativeLayout) findViewById(R.id.back);
        listView = (SingleLayoutListView) findViewById(R.id.list);
        progressBar = (ProgressBar) findViewById(R.id.content_progressbarloading);
        emptyLayout = (RelativeLayout) findViewById(R.id.nodata_layout);
        ((TextView) findViewById(R.id.title)).setText(getResources().getStringArray(R.array.sale_order_types)[Integer.parseInt(orderType)]);
        listView.setCanRefresh(true);
    }

    private void initDataAndListeners() {
        // 数据、处理者和监听
        orders = new ArrayList<NewsItem>();
        orderAdapter = new SaleApi(this);
        loadHandler = new ShopOrderListHandler(this);
        refreshHandler = new ShopOrderListUpdateHandler(this);
        orderController = new ProductListAdapter(orders, this, refreshHandler, orderType);
        listView.setAdapter(orderController);
        // Built empty here; after this the dialog is reached only through loadingDialogOf.
        loadingDialog = new AlertDialog.Builder(this).create();
        itemClickListener = new OrderListItemClickListener(this);
        itemLongClickListener = new OrderListItemLongClickListener(this);
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemLongClickListener(itemLongClickListener);
        listView.setOnRefreshListener(new ShopOrderListRefreshListener(this));
        listView.setOnLoadListener(new ShopOrderListLoadMoreListener(this));
        topLayout.setOnClickListener(new OrderListOnClickListener(this));
    }

    /**
     * loading is set before the request goes out. The page size is fixed at 10, and the page
     * number comes from the caller, not from pageIndex, so callers pass pageIndex themselves, as
     * onResume does.
     */
    public void loadOrderPage(int requestPage) {
        // 请求一页订单，订单类型作为 token 传给接口
        loading = true;
        orderAdapter.loadOrderList(loadHandler, userId, keyword, requestPage, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_orderlist);
        orderType = getIntent().getStringExtra("ordertype");
        // The keyword starts equal to the order type, and it is this keyword that loadOrderPage
        // sends; setKeywordOf can change it later.
        keyword = orderType;
        userId = getIntent().getStringExtra("username");
        // initViews must run first, because initDataAndListeners dereferences listView and
        // topLayout; initViews in turn needs orderType, which is set just above.
        initViews();
        initDataAndListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到列表时从第一页重新加载：订单可能已支付或删除
        refreshing = true;
        pageIndex = 1;
        loadOrderPage(pageIndex);
    }
}
