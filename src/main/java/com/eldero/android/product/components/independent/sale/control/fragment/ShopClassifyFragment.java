/*
 * Hosts a two-tab shop screen. The ViewPager's first page is a SaleListFragment for classify id
 * "2", and the second is a MyShopFragment. A TabPageIndicator titles the pages from string
 * resources. onCreateView inflates the layout with an indicator theme, and onActivityCreated then
 * wires the views, titles, adapter, pager and indicator in a fixed order. The page listeners read
 * scrollOffset, pager and backButton directly from this fragment.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.widget.viewPagerIndicator.TabPageIndicator;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import java.util.ArrayList;

public class ShopClassifyFragment extends Fragment {
	/**
	 * Static, so one listener serves every instance of this fragment. When it is null, page
	 * selections are not forwarded.
	 */
	protected static OnPageSelectedListener pageListener;
	
	/** 父容器*/
	private View rootView = null;
	
	ViewPager pager;

	protected ImageView backButton;
	protected ImageView backArrow;
	private ImageView settingButton;
	protected RelativeLayout topBar;
	protected LinearLayout buttonLayout;

	protected TextView titleView;
	/**自定义标题栏*/
	protected TabPageIndicator indicator;
	/**标题栏内容*/
	protected static ArrayList<String> classifyTitles;
	
	protected Fragment currentFragment;
	protected Bundle fragmentArgs;
	/**页面适配器*/
	protected android.support.v4.app.FragmentPagerAdapter pagerAdapter;
	
	/**滑动偏移量*/
	int scrollOffset = 0;

	/**
	 * Chooses between the menu-button layout and the back-arrow layout. It also tells
	 * ClassifyBackClickListener which action to take.
	 */
	protected boolean slideMenuMode = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cloned inflater applies the StyledIndicators theme to this layout only, leaving the
		// activity's own theme unchanged.
		LayoutInflater mInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.StyledIndicators));
		rootView = mInflater.inflate(R.layout.sale_activity_classify2, container, false);
		if(getActivity() instanceof SlideMenuActivity){
			slideMenuMode = true;
		}
		else {
			slideMenuMode = false;
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.initialize(AppConfig.packageName, getActivity());
		//初始化控件
		initViews();
		//初始化标题栏控件内容
		initTitles();
		//初始化适配器
		initAdapter();
		// initViews must run before initTitles because it creates the titles list. initAdapter
		// must run before setAdapter.
		pager = (ViewPager) rootView.findViewById(R.id.pager);
		pager.setAdapter(pagerAdapter);
		indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);

		setPageChangeListener();
		indicator.setViewPager(pager);
		// With a single title the tab strip is hidden, because one page needs no tabs.
		if(classifyTitles.size()==1){
			indicator.setVisibility(View.GONE);
		}
		indicator.setOnPageChangeListener(new ClassifyPageListener(this));
		
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// A fresh list each time the views are built means the titles are not added twice when the
		// view is recreated.
		classifyTitles = new ArrayList<String>();

		backButton = (ImageView) rootView.findViewById(R.id.back);
		backArrow = (ImageView) rootView.findViewById(R.id.back_arrow);
		settingButton = (ImageView) rootView.findViewById(R.id.top_setting_btn);
		topBar = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);
		buttonLayout = (LinearLayout) rootView.findViewById(R.id.btn_linear);

		// A slide-menu host shows the menu button and the settings area. Any other host gets a
		// back arrow and no settings area.
		if (slideMenuMode) {
			backButton.setVisibility(View.VISIBLE);
			backArrow.setVisibility(View.GONE);
		} else {
			backArrow.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.GONE);
		}
		titleView = (TextView) rootView.findViewById(R.id.title);
		// The whole top bar acts as the back control, not only the icon inside it.
		topBar.setOnClickListener(new ClassifyBackClickListener(this));
		buttonLayout.setOnClickListener(new ClassifySettingClickListener(this));
	}
	
	public void setPageChangeListener(){
		
		indicator.setOnPageChangeListener(new ClassifyTabPageListener(this));
	}
	
	/**
	 * 初始化适配器
	 */
	public void initAdapter(){
		
		pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
		
	}
	
	/**
	 * 初始化标题
	 */
	public void initTitles(){
		classifyTitles.add(getActivity().getResources().getString(R.string.shop_title1));
		classifyTitles.add(getActivity().getResources().getString(R.string.shop_title2));
	}
	
	/**
	 * 页面滑动接口
	 */
	public  interface OnPageSelectedListener{
		public void onPageSelected(int position);
	}
	
	class ClassifyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter{

		public ClassifyPagerAdapter(
				android.support.v4.app.FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Position 0 gets a SaleListFragment with classify id, title and position arguments,
			// and every other position gets a MyShopFragment without arguments.
			// FragmentPagerAdapter calls getItem only when a page has no fragment yet, so
			// currentFragment is the last page created, not necessarily the visible one.
			if(position == 0){
				currentFragment = new SaleListFragment();
				fragmentArgs = new Bundle();
				fragmentArgs.putString("classifyid", "2");
				fragmentArgs.putString("title", classifyTitles.get(position));
				fragmentArgs.putInt("position", position);
				currentFragment.setArguments(fragmentArgs);
			}else{
				currentFragment = new MyShopFragment();
			}
			return currentFragment;
		}
		@Override
		public CharSequence getPageTitle(int position) {	
			// The modulo keeps the index in range. For example, position 3 with two titles gives
			// the title at index 1.
			return classifyTitles.get(position % classifyTitles.size());
		}
		@Override
		public int getCount() {
			// The page count follows the titles, so any extra title adds a page that getItem fills
			// with a MyShopFragment.
			return classifyTitles.size();
		}
	}
}
