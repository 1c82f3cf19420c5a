/*
 * Order submission screen for one product: a quantity stepper with a running total, and a choice
 * between express delivery to an address and pickup. setupViews reads the product entity, gid,
 * user id and "from" tag from the intent, plus the default address saved in the "sale"
 * preferences. initData then derives the unit and total price, sets up the delivery buttons from
 * the product's delivery type, fills the address block and attaches listeners and orderHandler.
 * onCreate runs setupViews, initViews and initData, and onResume runs setupViews and initData
 * again, so on first start both run twice. An address picked in another screen comes back through
 * onActivityResult and is kept across later resumes.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.api.SaleApi;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;
import com.eldero.android.product.components.independent.sale.data.entity.ArticleInfo;

import java.text.DecimalFormat;

/**
 * 订售 提交
 */
public class ShopSubmit extends BaseActivity {
	private SaleApi productAdapter;
	private Handler orderHandler;
	private Button expressButton;
	private Button pickupButton;
	private RelativeLayout expressAddressLayout;
	private LinearLayout expressLayout;
	private LinearLayout pickupLayout;
	private Button nextButton;
	private TextView changePlaceView;
	private Button reduceButton;
	private Button addButton;
	private EditText numberEdit;
	private RelativeLayout pickupInfoLayout;
	private EditText personEdit;
	private EditText phoneEdit;
	private TextView pickupPlaceView;
	private AddressItem shopPlace;
	private TextView nameView;
	private TextView totalPriceView;
	private TextView phoneView;
	private TextView placeView;
	private ArticleInfo product;
	/**
	 * Quantity ordered; starts at 1 and is changed through setCountOf, incrementCount and
	 * decrementCount.
	 */
	private int count = 1;
	/**
	 * unitPrice is parsed from the price text in initData; totalPrice is unitPrice times count at
	 * that moment.
	 */
	private float unitPrice;
	private float totalPrice;
	private UserInfoEntity userInfo;
	private String userId;
	private String gid;
	private String placeId;
	private RelativeLayout backLayout;
	private TextView priceView;
	private TextView titleView;
	private String fromPage;
	private DecimalFormat priceFormat;
	private String priceText;
	private TextView unitView;
	@SuppressWarnings("unused")
	private boolean submitted = false;
	/**
	 * Starts true; initData clears it when the delivery type is "2", and otherwise only
	 * setDeliverableOf changes it.
	 */
	private boolean deliverable = true;
	private SharedPreferences preferences;
	private String defaultName;
	private String defaultPhone;
	private String defaultPlace;
	/**
	 * setupViews replaces this initializer before any read, with the saved value or "" when none
	 * is saved.
	 */
	private String defaultPostcode = "000000";
	/**
	 * Set by onActivityResult after an address is picked, and cleared by the next initData.
	 */
	private boolean returningFlag = false;
	private String postcode;
	private int selectedIndex = 0;
	private RelativeLayout addressInfoLayout;
	private RelativeLayout tipLayout;
	/**
	 * Product stock as parsed in setupViews; initViews uses it to choose the starting quantity
	 * text.
	 */
	private int initialCount;

	/**
	 * Static accessors give code in the same package access to the private fields; setters return
	 * the value they store.
	 */
	static Button pickupButtonOf(ShopSubmit submit) {
		return submit.pickupButton;
	}

	static RelativeLayout expressAddressLayoutOf(ShopSubmit submit) {
		return submit.expressAddressLayout;
	}

	static RelativeLayout pickupInfoLayoutOf(ShopSubmit submit) {
		return submit.pickupInfoLayout;
	}

	static float setTotalPriceOf(ShopSubmit submit, float f) {
		submit.totalPrice = f;
		return f;
	}

	static int setCountOf(ShopSubmit submit, int count) {
		submit.count = count;
		return count;
	}

	static String placeIdOf(ShopSubmit submit) {
		return submit.placeId;
	}

	static String setPlaceIdOf(ShopSubmit submit, String s) {
		submit.placeId = s;
		return s;
	}

	static boolean setDeliverableOf(ShopSubmit submit, boolean deliverable) {
		submit.deliverable = deliverable;
		return deliverable;
	}

	static int initialCountOf(ShopSubmit submit) {
		return submit.initialCount;
	}

	static int setSelectedIndexOf(ShopSubmit submit, int selectedIndex) {
		submit.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	static EditText numberEditOf(ShopSubmit submit) {
		return submit.numberEdit;
	}

	static boolean deliverableOf(ShopSubmit submit) {
		return submit.deliverable;
	}

	static TextView nameViewOf(ShopSubmit submit) {
		return submit.nameView;
	}

	static TextView phoneViewOf(ShopSubmit submit) {
		return submit.phoneView;
	}

	static TextView placeViewOf(ShopSubmit submit) {
		return submit.placeView;
	}

	static String defaultPostcodeOf(ShopSubmit submit) {
		return submit.defaultPostcode;
	}

	static Handler orderHandlerOf(ShopSubmit submit) {
		return submit.orderHandler;
	}

	static String userIdOf(ShopSubmit submit) {
		return submit.userId;
	}

	static String gidOf(ShopSubmit submit) {
		return submit.gid;
	}

	static int selectedIndexOf(ShopSubmit submit) {
		return submit.selectedIndex;
	}

	static int countOf(ShopSubmit submit) {
		return submit.count;
	}

	static float totalPriceOf(ShopSubmit submit) {
		return submit.totalPrice;
	}

	static String postcodeOf(ShopSubmit submit) {
		return submit.postcode;
	}

	static SaleApi productAdapterOf(ShopSubmit submit) {
		return submit.productAdapter;
	}

	static TextView pickupPlaceViewOf(ShopSubmit submit) {
		return submit.pickupPlaceView;
	}

	static EditText personEditOf(ShopSubmit submit) {
		return submit.personEdit;
	}

	static EditText phoneEditOf(ShopSubmit submit) {
		return submit.phoneEdit;
	}

	/**
	 * Post-decrement: with count 2 this returns 2 and leaves 1; incrementCount likewise returns
	 * the value from before the step.
	 */
	static int decrementCount(ShopSubmit submit) {
		return submit.count--;
	}

	static float unitPriceOf(ShopSubmit submit) {
		return submit.unitPrice;
	}

	static DecimalFormat priceFormatOf(ShopSubmit submit) {
		return submit.priceFormat;
	}

	static TextView totalPriceViewOf(ShopSubmit submit) {
		return submit.totalPriceView;
	}

	static int incrementCount(ShopSubmit submit) {
		return submit.count++;
	}

	static Button addButtonOf(ShopSubmit submit) {
		return submit.addButton;
	}

	static Button expressButtonOf(ShopSubmit submit) {
		return submit.expressButton;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale_submit);

		this.setupViews();
		this.initViews();
		this.initData();

	}

	@Override
	protected void onResume() {
		super.onResume();
		this.setupViews();
		this.initData();

	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.back);
		nextButton = (Button) findViewById(R.id.next);
		pickupPlaceView = (TextView) findViewById(R.id.ziqu_place);
		titleView = (TextView) findViewById(R.id.title);
		priceView = (TextView) findViewById(R.id.price);
		numberEdit = (EditText) findViewById(R.id.numbers);
		// setupViews has already run, so initialCount holds the stock: stock 0 shows "0", and any
		// other stock shows count, which is 1 on a fresh screen.
		if (initialCount == 0) { // 判断商品是否为0
			numberEdit.setText("0");
		} else {
			numberEdit.setText(String.valueOf(count));
		}
		totalPriceView = (TextView) findViewById(R.id.allprice);
		reduceButton = (Button) findViewById(R.id.reduce); // 减
		addButton = (Button) findViewById(R.id.add); // 加
		unitView = (TextView) findViewById(R.id.t6);
		// 配送方式
		expressButton = (Button) findViewById(R.id.kuaidi);
		pickupButton = (Button) findViewById(R.id.ziqu);
		expressLayout = (LinearLayout) findViewById(R.id.l_kuaidi);
		pickupLayout = (LinearLayout) findViewById(R.id.l_ziqu);

		// 快递地址
		expressAddressLayout = (RelativeLayout) findViewById(R.id.r_kuaidi);
		nameView = (TextView) findViewById(R.id.name);
		phoneView = (TextView) findViewById(R.id.phone);
		placeView = (TextView) findViewById(R.id.place);
		changePlaceView = (TextView) findViewById(R.id.txt_changeplace);
		// 快递有地址信息
		addressInfoLayout = (RelativeLayout) findViewById(R.id.r_r_kuaidi);
		tipLayout = (RelativeLayout) findViewById(R.id.r_r_tishi);

		// 自取信息
		pickupInfoLayout = (RelativeLayout) findViewById(R.id.r_ziqu);
		personEdit = (EditText) findViewById(R.id.et_person);
		phoneEdit = (EditText) findViewById(R.id.et_phoness);
	}

	// 初始化数据
	@SuppressLint("HandlerLeak")
	private void initData() {
		orderHandler = new ShopSubmitHandler(this);

		productAdapter = new SaleApi(this);

		// Two decimals with grouping, e.g. 1234.5 formats as "1,234.50".
		this.priceFormat = new DecimalFormat("#,##0.00");

		// The user id from the intent is replaced by the locally stored user's id when one exists;
		// if the user info is null, the intent value is kept.
		userInfo = new UserModel(this,null).getLocalUserInfo();
		if (this.userInfo != null) {
			this.userId = this.userInfo.getUserId();
		}

		// 如果商品无货，则按钮改变
		if ("shopcontent".equals(fromPage)) {
			// Only when opened from "shopcontent": a stock below 1 swaps the add button's
			// background. The stock must be an integer string, or parseInt throws.
			if (1 > Integer.parseInt(product.getStock())) {
				addButton.setBackgroundResource(R.drawable.sale_add_check);
			}
		}

		// 标题
		titleView.setText(product.getTitle());

		// 自取地址
		pickupPlaceView.setText(product.getPickupPlace());

		// 价格
		this.priceText = product.getSalePrice();
		// An empty or null sale price falls back to the list price.
		if (this.priceText == null || "".equals(this.priceText)) {
			this.priceText = product.getPrice();
		}

		// 计算总价 数量*单价
		this.unitPrice = Float.parseFloat(this.priceText.replace("元", ""));
		this.totalPrice = this.unitPrice * this.count;
		this.totalPriceView.setText(this.priceFormat.format(this.totalPrice)+ "元");
		this.priceView.setText(this.priceText + "元");

		// 配送方式初始化
		if ("0".equals(product.getDeliveryType())) {
			expressButton.setEnabled(true);
			pickupButton.setEnabled(true);
		} else if ("1".equals(product.getDeliveryType())) {
			expressButton.setBackgroundResource(R.drawable.sale_kuaidi);
			pickupButton.setBackgroundResource(R.drawable.sale_ziqu3);
			expressButton.setEnabled(true);
			pickupButton.setEnabled(false);
			// 快递可选，自取不可选
			expressAddressLayout.setVisibility(View.VISIBLE);
			pickupInfoLayout.setVisibility(View.GONE);
		} else if ("2".equals(product.getDeliveryType())) {
			expressButton.setBackgroundResource(R.drawable.sale_kuaidi3);
			pickupButton.setBackgroundResource(R.drawable.sale_ziqu);
			// 快递不可选，自取可选
			expressButton.setEnabled(false);
			pickupButton.setEnabled(true);
			expressAddressLayout.setVisibility(View.GONE);
			pickupInfoLayout.setVisibility(View.VISIBLE);
			deliverable = false;
		}
		

		
		// 快递信息输入页面
		if (returningFlag == true) { // 从编辑页面跳转回来
			Log.i("fpp123", "isreume");
			returningFlag = false;
		} else if (shopPlace == null) { // 从他处跳转到该页面
			Log.i("fpp123", "isnotreume" + "+sharep_name" + defaultName);
			// With no saved default name, the address block is hidden and the tip is shown;
			// otherwise the saved name, phone, address and postcode fill the block.
			if ("".equals(defaultName)) {
				addressInfoLayout.setVisibility(View.GONE);
				tipLayout.setVisibility(View.VISIBLE);
			} else {
				addressInfoLayout.setVisibility(View.VISIBLE);
				tipLayout.setVisibility(View.GONE);
				nameView.setText(defaultName);
				phoneView.setText(defaultPhone);
				placeView.setText(defaultPlace);
				postcode=defaultPostcode;
				

			}
		}

		// 返回
		this.backLayout.setOnClickListener(new ShopSubmitCancelClickListener(
				this));

		// 下一步
		this.nextButton.setOnClickListener(new ShopSubmitConfirmClickListener(
				this));

		// 商品数量减一件
		this.reduceButton.setOnClickListener(new ShopSubmitBackClickListener(
				this));

		// 商品数量加一件
		this.addButton.setOnClickListener(new ShopSubmitAddClickListener(this));

		// 监听商品数量改变
		numberEdit.addTextChangedListener(new ShopSubmitTextWatcher(this));

		// 快递按钮点击事件
		this.expressButton
				.setOnClickListener(new ShopSubmitSaveClickListener(this));

		// 自取按钮点击事件
		this.pickupButton
				.setOnClickListener(new ShopSubmitButtonClickListener(this));

		// tipLayout is visible only in the no-default-address case above; its listener, like the
		// others set with setOnClickListener, is replaced on each initData call because a view
		// holds one click listener.
		this.tipLayout.setOnClickListener(new ShopSubmitViewClickListener(this));
		// 更换地址
		this.changePlaceView.setOnClickListener(new ShopSubmitOnClickListener(
				this));

	}

	@Override
	public void setupViews() {
		Intent intent = getIntent();
		fromPage = intent.getStringExtra("from");
		product = (ArticleInfo) intent.getSerializableExtra("entity");
		// The "entity" extra must be an ArticleInfo whose stock parses as an integer, or this line
		// throws.
		initialCount = Integer.parseInt(product.getStock());
		gid = intent.getStringExtra("gid");
		// initData may overwrite this value with the local user's id.
		userId = intent.getStringExtra("userid");

		preferences = getSharedPreferences("sale", MODE_PRIVATE);
		defaultName = preferences.getString("defaultname", "");
		defaultPhone = preferences.getString("defaultphones", "");
		defaultPlace = preferences.getString("defaultplace", "");
		// Each key falls back to "" when nothing is saved; an empty defaultname is what initData
		// treats as no default address.
		defaultPostcode = preferences.getString("defaultpostcode", "");
		Log.i("fpp123", "sharep_namesubmit" + defaultName + "1" + defaultPhone
				+ "2" + defaultPlace + "3" + defaultPostcode);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 1122 with RESULT_OK is handled, and the returned extras must carry an
		// AddressItem under "shopplaceentity".
		switch (requestCode) {

		case 1122:
			if (resultCode == RESULT_OK) {
				shopPlace = (AddressItem) data.getExtras().getSerializable(
						"shopplaceentity");
				addressInfoLayout.setVisibility(View.VISIBLE);
				tipLayout.setVisibility(View.GONE);
				nameView.setText(shopPlace.getName().toString());
				phoneView.setText(shopPlace.getPhone().toString());
				placeView.setText(shopPlace.getAddress().toString());
				postcode=shopPlace.getPostcode().toString();
				Log.i("fpp123", "isreume" + " " + "postcode" + postcode);
				// Android delivers this result before onResume, so the initData run from onResume
				// sees the flag and skips the default-address fill that would otherwise overwrite
				// the picked address.
				returningFlag = true;
			}
			break;
		}

	}

}
