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

	static ListView access$2100(ShopPlacemanage placemanage) {
		return placemanage.placeListView;
	}

	static AddressItem access$2300(ShopPlacemanage placemanage, AddressItem place) {
		placemanage.selectedPlace = place;
		return place;
	}

	static PreferenceListAdapter access$2400(ShopPlacemanage placemanage, PreferenceListAdapter controller) {
		placemanage.placeController = controller;
		return controller;
	}

	static String access$2500(ShopPlacemanage placemanage, String s) {
		placemanage.placeName = s;
		return s;
	}

	static ArrayList access$2600(ShopPlacemanage placemanage, ArrayList items) {
		placemanage.places = items;
		return items;
	}

	static boolean access$2700(ShopPlacemanage placemanage, boolean value) {
		placemanage.editing = value;
		return value;
	}

	static ProgressBar access$2800(ShopPlacemanage placemanage) {
		return placemanage.progressBar;
	}

	static String access$2900(ShopPlacemanage placemanage, String s) {
		placemanage.placeId = s;
		return s;
	}

	static RelativeLayout access$3000(ShopPlacemanage placemanage) {
		return placemanage.emptyLayout;
	}

	static ArrayList access$3100(ShopPlacemanage placemanage) {
		return placemanage.places;
	}

	static PreferenceListAdapter access$3200(ShopPlacemanage placemanage) {
		return placemanage.placeController;
	}

	static LinearLayout access$3300(ShopPlacemanage placemanage) {
		return placemanage.footerLayout;
	}

	static String access$3400(ShopPlacemanage placemanage) {
		return placemanage.placeName;
	}

	static AddressItem access$3500(ShopPlacemanage placemanage) {
		return placemanage.selectedPlace;
	}

	static SharedPreferences access$3600(ShopPlacemanage placemanage) {
		return placemanage.preferences;
	}

	static Handler access$3700(ShopPlacemanage placemanage) {
		return placemanage.refreshHandler;
	}

	static String access$3800(ShopPlacemanage placemanage) {
		return placemanage.userId;
	}

	static SaleApi access$3900(ShopPlacemanage placemanage) {
		return placemanage.placeAdapter;
	}

	static String access$4000(ShopPlacemanage placemanage) {
		return placemanage.placeId;
	}

	static boolean access$4100(ShopPlacemanage placemanage) {
		return placemanage.editing;
	}

	static ProgressBar access$4200(ShopPlacemanage placemanage) {
		return placemanage.loadingBar;
	}

	static String access$4300(ShopPlacemanage placemanage) {
		return placemanage.gid;
	}

	static Handler access$4400(ShopPlacemanage placemanage) {
		return placemanage.deleteHandler;
	}

	static AlertDialog access$4500(ShopPlacemanage placemanage) {
		return placemanage.loadingDialog;
	}

	static AlertDialog access$4600(ShopPlacemanage placemanage) {
		return placemanage.deleteDialog;
	}

	private void m() {
		// 加载地址列表
		progressBar.setVisibility(View.VISIBLE);
		placeAdapter.loadAddressList(refreshHandler, userId);
	}

	@SuppressLint("HandlerLeak")
	private void n() {
		refreshHandler = new PlaceManageHandler(this);
		deleteHandler = new PlaceManageUpdateHandler(this);
	}

	@Override
	public void setupViews() {
		// 由 BaseActivity.onCreate 调用：从哪里来、当前用户；选地址下单时带着商品 gid
		fromTag = getIntent().getStringExtra("from");
		gid = getIntent().getStringExtra("gid");
		preferences = getSharedPreferences("sale", MODE_PRIVATE);
		userInfo = new UserModel(this).getLocalUserInfo();
		userId = userInfo.getUserId();
	}

	public void k() {
		// 控件
		backLayout = (RelativeLayout) findViewById(R.id.back);
		addLayout = (RelativeLayout) findViewById(R.id.add);
		placeListView = (ListView) findViewById(R.id.listview);
		progressBar = (ProgressBar) findViewById(R.id.content_progressbarloading);
		emptyLayout = (RelativeLayout) findViewById(R.id.nodata_layout);
	}

	public void l() {
		// 列表和监听
		places = new ArrayList<AddressItem>();
		placeController = new PreferenceListAdapter(places, this);
		placeListView.setAdapter(placeController);
		placeAdapter = new SaleApi(this);
		deleteDialog = new AlertDialog.Builder(this).create();
		itemClickListener = new PlaceManageItemClickListener(this);
		itemLongClickListener = new PlaceManageItemLongClickListener(this);
		placeListView.setOnItemClickListener(itemClickListener);
		placeListView.setOnItemLongClickListener(itemLongClickListener);
		backLayout.setOnClickListener(new PlaceManageOnClickListener(this));
		addLayout.setOnClickListener(new PlaceManageButtonClickListener(this));
		emptyLayout.setOnClickListener(new PlaceManageViewClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale_placemanage);
		k();
		n();
		l();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m();
	}
}
