/*
 * Lists the current user's saved addresses and reloads them whenever the screen comes back.
 * setupViews, an override, takes the "from" and "gid" extras, opens the "sale" preferences and
 * reads userId from the locally stored user info. onCreate then finds the views, creates
 * refreshHandler and deleteHandler, and builds the address list, its adapter, the SaleApi client,
 * the delete dialog and the listeners. onResume shows the progress bar and calls
 * SaleApi.loadAddressList with refreshHandler and the user id. Listener and handler objects built
 * with this activity reach its private fields through the static package-level accessors.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.independent.sale.control.list.PreferenceListAdapter;
import com.eldero.android.product.components.independent.sale.api.SaleApi;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;

import java.util.ArrayList;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.R;

public class ShopPlacemanage extends BaseActivity {
	private ArrayList<AddressItem> places;
	private PreferenceListAdapter placeController;
	private SaleApi placeAdapter;
	/**
	 * selectedPlace, placeName, placeId and editing are never written by this class directly; only
	 * their static setters change them.
	 */
	private AddressItem selectedPlace;
	private ListView placeListView;
	private ProgressBar progressBar;
	private RelativeLayout emptyLayout;
	private ProgressBar loadingBar;
	private AlertDialog loadingDialog;
	private AlertDialog deleteDialog;
	private boolean editing;
	private RelativeLayout backLayout;
	private String userId;
	private RelativeLayout addLayout;
	private Handler refreshHandler;
	private Handler deleteHandler;
	private View headerView;
	private LinearLayout footerLayout;
	private SharedPreferences preferences;
	private String fromTag;
	private UserInfoEntity userInfo;
	/**
	 * Stays null unless the caller sent a "gid" extra; it is read back only through gidOf.
	 */
	private String gid;
	private String placeName;
	private String placeId;
	private AdapterView.OnItemLongClickListener itemLongClickListener;
	private AdapterView.OnItemClickListener itemClickListener;

	// 注册热修复方法；永不成立的分支只为引用该类
	static {
		fixHelper.fixfunc(new int[]{7656, 7657, 7658, 7659, 7660, 7661, 7662, 7663});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	static ListView placeListViewOf(ShopPlacemanage placemanage) {
		return placemanage.placeListView;
	}

	/**
	 * Setters assign the private field and return the value stored; getters return the field
	 * unchanged.
	 */
	static AddressItem setSelectedPlaceOf(ShopPlacemanage placemanage, AddressItem place) {
		placemanage.selectedPlace = place;
		return place;
	}

	static PreferenceListAdapter setPlaceControllerOf(ShopPlacemanage placemanage, PreferenceListAdapter controller) {
		placemanage.placeController = controller;
		return controller;
	}

	static String setPlaceNameOf(ShopPlacemanage placemanage, String s) {
		placemanage.placeName = s;
		return s;
	}

	static ArrayList setPlacesOf(ShopPlacemanage placemanage, ArrayList items) {
		placemanage.places = items;
		return items;
	}

	static boolean setEditingOf(ShopPlacemanage placemanage, boolean value) {
		placemanage.editing = value;
		return value;
	}

	static ProgressBar progressBarOf(ShopPlacemanage placemanage) {
		return placemanage.progressBar;
	}

	static String setPlaceIdOf(ShopPlacemanage placemanage, String s) {
		placemanage.placeId = s;
		return s;
	}

	static RelativeLayout emptyLayoutOf(ShopPlacemanage placemanage) {
		return placemanage.emptyLayout;
	}

	static ArrayList placesOf(ShopPlacemanage placemanage) {
		return placemanage.places;
	}

	static PreferenceListAdapter placeControllerOf(ShopPlacemanage placemanage) {
		return placemanage.placeController;
	}

	static LinearLayout footerLayoutOf(ShopPlacemanage placemanage) {
		return placemanage.footerLayout;
	}

	static String placeNameOf(ShopPlacemanage placemanage) {
		return placemanage.placeName;
	}

	static AddressItem selectedPlaceOf(ShopPlacemanage placemanage) {
		return placemanage.selectedPlace;
	}

	static SharedPreferences preferencesOf(ShopPlacemanage placemanage) {
		return placemanage.preferences;
	}

	static Handler refreshHandlerOf(ShopPlacemanage placemanage) {
		return placemanage.refreshHandler;
	}

	static String userIdOf(ShopPlacemanage placemanage) {
		return placemanage.userId;
	}

	static SaleApi placeAdapterOf(ShopPlacemanage placemanage) {
		return placemanage.placeAdapter;
	}

	static String placeIdOf(ShopPlacemanage placemanage) {
		return placemanage.placeId;
	}

	static boolean editingOf(ShopPlacemanage placemanage) {
		return placemanage.editing;
	}

	static ProgressBar loadingBarOf(ShopPlacemanage placemanage) {
		return placemanage.loadingBar;
	}

	static String gidOf(ShopPlacemanage placemanage) {
		return placemanage.gid;
	}

	static Handler deleteHandlerOf(ShopPlacemanage placemanage) {
		return placemanage.deleteHandler;
	}

	static AlertDialog loadingDialogOf(ShopPlacemanage placemanage) {
		return placemanage.loadingDialog;
	}

	static AlertDialog deleteDialogOf(ShopPlacemanage placemanage) {
		return placemanage.deleteDialog;
	}

	private void loadAddressList() {
		// 加载地址列表
		progressBar.setVisibility(View.VISIBLE);
		// Needs placeAdapter, refreshHandler and userId, all set during onCreate, which is why it
		// runs only from onResume.
		placeAdapter.loadAddressList(refreshHandler, userId);
	}

	@SuppressLint("HandlerLeak")
	private void initHandlers() {
		// The handlers are built before initListAndListeners, so both exist by the time any
		// listener created there can run.
		refreshHandler = new PlaceManageHandler(this);
		deleteHandler = new PlaceManageUpdateHandler(this);
	}

	@Override
	public void setupViews() {
		// 由 BaseActivity.onCreate 调用：从哪里来、当前用户；选地址下单时带着商品 gid
		fromTag = getIntent().getStringExtra("from");
		gid = getIntent().getStringExtra("gid");
		// Opened in private mode and only stored here; after that it is reached through
		// preferencesOf.
		preferences = getSharedPreferences("sale", MODE_PRIVATE);
		userInfo = new UserModel(this).getLocalUserInfo();
		// getUserId is called on getLocalUserInfo's result with no null check, so a missing local
		// user throws here.
		userId = userInfo.getUserId();
	}

	public void initViews() {
		// 控件
		backLayout = (RelativeLayout) findViewById(R.id.back);
		addLayout = (RelativeLayout) findViewById(R.id.add);
		placeListView = (ListView) findViewById(R.id.listview);
		progressBar = (ProgressBar) findViewById(R.id.content_progressbarloading);
		emptyLayout = (RelativeLayout) findViewById(R.id.nodata_layout);
	}

	public void initListAndListeners() {
		// 列表和监听
		places = new ArrayList<AddressItem>();
		// The adapter is given the places list created just above.
		placeController = new PreferenceListAdapter(places, this);
		placeListView.setAdapter(placeController);
		placeAdapter = new SaleApi(this);
		// Created empty; after this the dialog is reached only through deleteDialogOf.
		deleteDialog = new AlertDialog.Builder(this).create();
		itemClickListener = new PlaceManageItemClickListener(this);
		itemLongClickListener = new PlaceManageItemLongClickListener(this);
		placeListView.setOnItemClickListener(itemClickListener);
		placeListView.setOnItemLongClickListener(itemLongClickListener);
		backLayout.setOnClickListener(new PlaceManageOnClickListener(this));
		addLayout.setOnClickListener(new PlaceManageButtonClickListener(this));
		// The empty-state layout gets its own click listener, separate from the list's item
		// clicks.
		emptyLayout.setOnClickListener(new PlaceManageViewClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale_placemanage);
		// initViews must come before initListAndListeners, which dereferences placeListView,
		// backLayout, addLayout and emptyLayout.
		initViews();
		initHandlers();
		initListAndListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again on every return to the screen, so the addresses are
		// fetched again each time it becomes visible.
		loadAddressList();
	}
}
