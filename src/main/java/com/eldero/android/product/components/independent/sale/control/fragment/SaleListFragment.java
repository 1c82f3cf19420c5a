/*
 * Shows a paged goods list with three filter dropdowns above it: category, area and sort.
 * onActivityCreated finds the views and hooks up the pull-to-refresh and load-more listeners, then
 * loadData sends the first page request. Each reply arrives in SaleHandler, which writes the
 * result into this fragment's package-private fields and calls bindFilterViews to build the
 * popups. Filter choices, refreshes and load-mores all call SaleApi.loadGoodsList with pageNo and
 * the three filter ids. The isRefresh and isLoadMore flags tell SaleHandler whether to replace,
 * append or start fresh, and all three dropdowns share one MaskPopupWindow.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.independent.sale.api.SaleApi;
import com.eldero.android.product.components.independent.sale.data.entity.AreaItem;
import com.eldero.android.product.components.independent.sale.data.entity.ClassifyItem;
import com.eldero.android.product.components.independent.sale.data.entity.GoodsItem;
import com.eldero.android.product.components.independent.sale.data.entity.GoodsListResult;
import com.eldero.android.product.components.independent.sale.data.entity.NameListResult;
import com.eldero.android.product.components.independent.sale.data.entity.OrderItem;
import com.eldero.android.product.components.independent.sale.control.list.ImageItemAdapter;
import com.eldero.android.product.components.independent.sale.spinner.MaskPopupWindow;
import com.eldero.android.product.components.independent.sale.spinner.SpinnerPopupWindow;

import java.util.ArrayList;

/**
 * 网上销售分类Fragment
 */
public class SaleListFragment extends Fragment {

	/**
	 * 发送接口请求的类
	 */
	SaleApi saleApi;
	
	public SingleLayoutListView listView;
	public ProgressBar progressBar;
	public RelativeLayout loadingLayout;
	LinearLayout noDataLayout;
	
	TextView classifyView;
	TextView placeView;
	TextView orderView;
	
	/**
	 * 刷新List的适配器
	 */
	ImageItemAdapter saleAdapter;
	/**
	 * 返回数据实体类
	 */
	GoodsListResult listResult;
	/**
	 * 返回的名称列表
	 */
	NameListResult nameResult;
	/**
	 * 货物信息列表
	 */
	ArrayList<GoodsItem> saleList;
	/**
	 * 异步接收消息，请求回来的数据
	 */
	ArrayList<GoodsItem> newItems = new ArrayList<GoodsItem>();
	/**
	 * 待填充的名称列表
	 */
	ArrayList<String> pendingNames = new ArrayList<String>();
	/**
	 * Page of the last request. It is 1 for the first load and after any refresh or filter change,
	 * load-more raises it, and SaleHandler lowers it again when a load-more page is empty or
	 * fails.
	 */
	int pageNo = 1;
	
	ArrayList<ClassifyItem> classifyItems;
	ArrayList<AreaItem> placeItems;
	ArrayList<OrderItem> orderItems;
	
	/**
	 * Display names that match the item lists index by index, so row i in a dropdown maps to
	 * classifyItems.get(i), placeItems.get(i) or orderItems.get(i). SaleHandler sets them on every
	 * goods-list reply.
	 */
	String[] classifyNames;
	String[] placeNames;
	String[] orderNames;
	
	/**
	 * Set before each request to tell SaleHandler how to use the reply: isRefresh replaces the
	 * list, isLoadMore appends to it, and both false builds a new adapter. Each caller sets one
	 * flag and clears the other.
	 */
	boolean isRefresh=false;
    boolean isLoadMore=false;
	
	/**
	 * 当前所处的分类ID
	 */
	public String classifyId;

    /**
     * 消息处理者
     */
	public Handler handler;

    /**
     * 当前选中的分类名称
     */
    private String selectedClassify = "全部分类";
    /**
     * 当前选中的地区名称
     */
    private String selectedPlace = "全城";
    /**
     * 当前选中的排序名称
     */
    private String selectedOrder = "默认排序";
    /**
     * 分类选择Popup
     */
	SpinnerPopupWindow classifyPopup = null;
    /**
     * 地区选择Popup
     */
	SpinnerPopupWindow placePopup = null;
    /**
     * 排序选择Popup
     */
	SpinnerPopupWindow orderPopup = null;
    /**
     * 背景遮罩Popup
     */
	MaskPopupWindow maskPopup = null;
	
	/**
	 * Ids of the chosen category, area and sort, parsed from the chosen item's id. All start at 0
	 * and are sent with every goods-list request.
	 */
	int classifyFilter = 0;
	int placeFilter = 0;
	int orderFilter = 0;
	
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.sale_list, null);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // initViews must come before loadData, because loadData sets the item click listener on
        // listView.
        initViews();
        loadData();
	}

    @SuppressWarnings("deprecation")
	private void initViews() {
		listView = (SingleLayoutListView) rootView.findViewById(R.id.list);
		progressBar = (ProgressBar) rootView.findViewById(R.id.content_progressbarloading);
		loadingLayout = (RelativeLayout) rootView.findViewById(R.id.content_proRelLayout);
		
		classifyView = (TextView) rootView.findViewById(R.id.classify2);
		placeView = (TextView) rootView.findViewById(R.id.place2);
		orderView = (TextView) rootView.findViewById(R.id.order2);
		noDataLayout = (LinearLayout) rootView.findViewById(R.id.list_nodata_layout);
		
		// The loading views show and the filter labels stay invisible until SaleHandler handles
		// the first reply and makes the labels visible.
		loadingLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		
		classifyView.setVisibility(View.INVISIBLE);
		placeView.setVisibility(View.INVISIBLE);
		orderView.setVisibility(View.INVISIBLE);
		
		listView.setCanLoadMore(true);
        listView.setAutoLoadMore(true);
        listView.setCanRefresh(true);
        listView.setMoveToFirstItemAfterRefresh(true);
        listView.setDoRefreshOnUIChanged(false);
        
        listView.setOnRefreshListener(new SaleRefreshListener(this));
        
        listView.setOnLoadListener(new LoadMoreListener(this));
	}
    
	@SuppressLint("HandlerLeak")
	private void loadData() {
		saleApi = new SaleApi(getActivity());
		// saleList starts empty and must exist before any request, as does the handler that the
		// first request below is given.
		saleList = new ArrayList<GoodsItem>();
		handler = new SaleHandler(this);
		
		// The fragment needs an arguments Bundle; classifyId comes from its "classifyid" entry.
		classifyId = this.getArguments().getString("classifyid");
		saleApi.loadGoodsList(handler, pageNo, classifyFilter, placeFilter, orderFilter);
		listView.setOnItemClickListener(itemClickListener);
	}

    /**
     * 分类选择成功
     * @param position
     */
	final void onClassifySelected(int position) {
		if(position < 0 || position > classifyNames.length) {
			return;
		}
		
		// The position indexes both classifyNames and classifyItems, so the two must stay in the
		// same order, and the item id must parse as an int or parseInt throws. For example,
		// picking a row whose id is "15" sets classifyFilter to 15 and reloads page 1.
		classifyView.setText(classifyNames[position]);
		selectedClassify = classifyNames[position];
		classifyFilter = Integer.parseInt(classifyItems.get(position).getId());
		
		reloadList();
	}

    /**
     * 初始化分类选择列表
     */
	private void initClassifyPopup(){
    	if (getActivity() == null) {
    		return;
    	}
    	// Each call replaces the category popup and the shared maskPopup. This method is the only
    	// place the mask is created, so it must run before any dropdown is shown.
    	classifyPopup = new SpinnerPopupWindow(getActivity());
    	maskPopup = new MaskPopupWindow(getActivity());
    	classifyPopup.setItems(classifyNames);

    	classifyPopup.setOnItemSelectListener(new ClassifySelectListener(this));
    	classifyPopup.setOnDismissListener(new ClassifyDismissListener(this));
    }
    
    /**
     * 显示分类选择Popup
     */
	final void showClassifyPopup() {
        // The full-width mask is shown first, then the dropdown, sized to the width of the label
        // it drops from.
        maskPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        maskPopup.showAsDropDown(classifyView);
        classifyPopup.setWidth(classifyView.getWidth());
        classifyPopup.showAsDropDown(classifyView);
    }
    
    /**
     * 地区选择成功
     * @param position
     */
	final void onPlaceSelected(int position) {
		if(position < 0 || position > placeNames.length) {
			return;
		}
		
		placeView.setText(placeNames[position]);
		selectedPlace = placeNames[position];
		// Area ids use the same index mapping as categories; a non-numeric id makes parseInt
		// throw.
		placeFilter = Integer.parseInt(placeItems.get(position).getId());;
		
		reloadList();
	}

    /**
     * 初始化地区选择列表
     */
	private void initPlacePopup(){
    	placePopup = new SpinnerPopupWindow(getActivity());
    	placePopup.setItems(placeNames);
    	placePopup.setOnItemSelectListener(new PlaceSelectListener(this));
    	placePopup.setOnDismissListener(new PlaceDismissListener(this));
    }
	
	/**
	 * 显示地区选择Popup
	 */
	final void showPlacePopup() {
        maskPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        maskPopup.showAsDropDown(classifyView);
        placePopup.setWidth(placeView.getWidth());
        placePopup.showAsDropDown(placeView);
    }
	
	/**
	 * 排序选择成功
	 * @param position
	 */
	final void onOrderSelected(int position) {
		if(position < 0 || position > orderNames.length) {
			return;
		}
		
		orderView.setText(orderNames[position]);
		selectedOrder = orderNames[position];
		orderFilter = Integer.parseInt(orderItems.get(position).getId());
		
		reloadList();
	}

    /**
     * 初始化排序选择列表
     */
	private void initOrderPopup(){
    	orderPopup = new SpinnerPopupWindow(getActivity());
    	orderPopup.setItems(orderNames);
    	orderPopup.setOnItemSelectListener(new OrderSelectListener(this));
    	orderPopup.setOnDismissListener(new OrderDismissListener(this));
    }
	
	/**
	 * 显示排序选择Popup
	 */
	final void showOrderPopup() {
        maskPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        maskPopup.showAsDropDown(classifyView);
        orderPopup.setWidth(orderView.getWidth());
        orderPopup.showAsDropDown(orderView);
    }

    /**
     * 给筛选栏工具条旁的选择区域绑定点击事件
     */
	final void bindFilterViews() {
		// Every goods-list reply calls this, so the chosen labels are set again here. The popups
		// are rebuilt from the current name arrays, and new click listeners replace the old ones.
		classifyView.setText(selectedClassify);
		initClassifyPopup();
		classifyView.setOnClickListener(new ClassifyClickListener(this));
		placeView.setText(selectedPlace);
		initPlacePopup();
		placeView.setOnClickListener(new PlaceClickListener(this));
		orderView.setText(selectedOrder);
		initOrderPopup();
		orderView.setOnClickListener(new OrderClickListener(this));
	}

    /**
     * 筛选条件变化后重载列表
     */
	private void reloadList() {
		// A filter change is handled as a refresh of page 1. The list is hidden behind the loading
		// views, and SaleHandler's refresh branch refills the existing saleList.
		loadingLayout.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		isLoadMore = false;
		isRefresh = true;
		pageNo = 1;
		saleApi.loadGoodsList(handler, pageNo, classifyFilter, placeFilter, orderFilter);
	}
	
	/**
	 * 单个列表项的点击监听器
	 */
	protected AdapterView.OnItemClickListener itemClickListener = new SaleItemClickListener(this);
}
