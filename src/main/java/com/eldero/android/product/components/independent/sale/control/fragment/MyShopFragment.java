/*
 * Shows the shop's personal page in one of two layouts: logged out (login and register buttons) or
 * logged in (user name, exit button, order badges). onActivityCreated finds the views and gives
 * each clickable area its own listener object. Those listeners live in separate classes and read
 * userInfo and userId back from this fragment, which is why those fields are package-private.
 * onResume reloads the locally stored user each time the page comes back. When a user exists it
 * asks SaleApi for order counts, and MyShopHandler writes the reply into noPayNum, payNum and
 * their badge views.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.api.SaleApi;

/**
 * 网上销售->我的界面
 */
public class MyShopFragment extends Fragment{

	private View rootView;
	/**
	 * Unpaid and paid order counts, as strings, from the last MyShopHandler reply; both are null
	 * until a reply arrives.
	 */
	String noPayNum;
	String payNum;
	/**
	 * Id of the locally stored user, sent by the order listeners as the "username" extra. onResume
	 * assigns it only when userInfo is non-null, so after a logout it keeps the previous value.
	 */
	String userId;
	
	/**
	 * 未登录
	 */
	private Button loginButton;
	private Button registerButton;
	/**
	 * 已登录
	 */
	private RelativeLayout allOrdersLayout; //全部订单
	private RelativeLayout payOrdersLayout; //未付款订单
	private RelativeLayout addressLayout;   //收货地址管理
	private TextView notLoginView;			//未登录提示
	private TextView loginNameView;			//登录用户名
	TextView noPayNumView;					//待付款订单数量
	TextView payNumView;					//付款订单数量
	private Button exitButton;				//退出登录按钮
	/**
	 * 数据获取
	 */
	private SaleApi saleApi;
	private Handler handler;
	/**
	 * 用户信息
	 */
	UserInfoEntity userInfo;	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.sale_myshop, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// initViews must run before bindClicks, because bindClicks attaches listeners to the views
		// that initViews looks up.
		super.onCreate(savedInstanceState);
		initViews();
		bindClicks();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Read again on every resume, so a login or logout made on another screen shows when the
		// user returns.
		userInfo = new UserModel(getActivity(), null).getLocalUserInfo();
		if (userInfo != null) {
			userId=	userInfo.getUserId();
		}
		if (userInfo == null) {
			loginButton.setVisibility(View.VISIBLE);
			registerButton.setVisibility(View.VISIBLE);
			notLoginView.setVisibility(View.VISIBLE);
			exitButton.setVisibility(View.GONE);
			loginNameView.setVisibility(View.INVISIBLE);
			noPayNumView.setVisibility(View.GONE);
			payNumView.setVisibility(View.GONE);
		} else {
			loginButton.setVisibility(View.GONE);
			registerButton.setVisibility(View.GONE);
			exitButton.setVisibility(View.VISIBLE);
			loginNameView.setVisibility(View.VISIBLE);
			loginNameView.setText(userInfo.getUserName());
			notLoginView.setVisibility(View.INVISIBLE);
			
			//获取订单数量
			loadOrderCount();
		}

	}
	
	/**
	 * 列表控件初始化
	 */
	private void initViews() {
		loginButton = (Button) rootView.findViewById(R.id.login_btn);
		registerButton = (Button) rootView.findViewById(R.id.register_btn);		
		allOrdersLayout = (RelativeLayout) rootView.findViewById(R.id.ordermanage);
		payOrdersLayout = (RelativeLayout) rootView.findViewById(R.id.ordermanage1);
		addressLayout = (RelativeLayout) rootView.findViewById(R.id.relative_address);
		notLoginView = (TextView) rootView.findViewById(R.id.notlogin);
		loginNameView = (TextView) rootView.findViewById(R.id.loginname);
		noPayNumView = (TextView) rootView.findViewById(R.id.txt_nopaynum);
		payNumView = (TextView) rootView.findViewById(R.id.txt_paynum);
		exitButton = (Button) rootView.findViewById(R.id.exit);
	}

	/**
	 * 加载订单数量
	 */
	@SuppressLint("HandlerLeak")
	private void loadOrderCount() {
		// Each call builds a new SaleApi and a new MyShopHandler; the handler gets the count reply
		// and fills the badges.
		userInfo = new UserModel(getActivity(), null).getLocalUserInfo();
		if (userInfo != null) {
			userId=	userInfo.getUserId();
		}
		saleApi = new SaleApi(getActivity());
		handler = new MyShopHandler(this);
		saleApi.loadOrderCount(handler,userId);
	}

	private void bindClicks() {
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
		allOrdersLayout.setOnClickListener(new OrderManageClickListener(this));
		payOrdersLayout.setOnClickListener(new PayOrderClickListener(this));
		addressLayout.setOnClickListener(new AddressClickListener(this));
		exitButton.setOnClickListener(new ExitClickListener(this));
	}
}
