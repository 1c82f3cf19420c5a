/*
 * Shows a tabbed transit screen for one city, with four pages built from the titles in tabTitles.
 * The view is inflated with an indicator theme, and onActivityCreated then runs bindViews,
 * loadArguments, setupViews and createAdapter in that order. bindViews must come first because it
 * finds the views and creates tabTitles, which loadArguments fills and the adapter reads for its
 * page count and titles. tabTitles and pageSelectedListener are static, so every instance shares
 * them. ClassifyPageListener2 also reads and writes this fragment's scrollOffset and viewPager.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.widget.viewPagerIndicator.TabPageIndicator;
import com.eldero.android.product.components.independent.smartbus.model.entity.ClassifyInfoEntity;

import java.util.ArrayList;

public class ClassifyFragment2 extends Fragment implements View.OnClickListener {


	private RelativeLayout topLayout;
	private RelativeLayout topBackLayout;
	private TextView titleView;
	private ImageView settingButton;
	private RelativeLayout btnLayout;
	private ImageView backArrowButton;

	protected static ArrayList<String> tabTitles;
	protected ArrayList<ClassifyInfoEntity> classifyInfos;
	protected Bundle arguments;
	protected android.support.v4.app.FragmentPagerAdapter pagerAdapter;
	protected Fragment fragment;
	protected TabPageIndicator indicator;
	private View rootView;
	private String city;
	ViewPager viewPager;
	int scrollOffset = 0;
	protected boolean loaded = true;
	protected boolean enabled = true;
	protected static PageSelectedListener pageSelectedListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Cloning the inflater with a ContextThemeWrapper applies the StyledIndicators style to
		// the inflated views, so the tab indicator takes that theme while the activity's own theme
		// stays unchanged.
		inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.StyledIndicators));
		// The layout is inflated with a null parent, so no container layout params are applied;
		// the fragment system attaches the returned view.
		rootView = inflater.inflate(R.layout.bus_activity_classify, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		AppConfig.initialize(AppConfig.packageName,getActivity());
		bindViews();
		loadArguments();
		setupViews();
		createAdapter();
		// pagerAdapter is created by createAdapter just above, so the pager is given a ready
		// adapter.
		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
		setPageListener();
		indicator.setViewPager(viewPager);
		// loadArguments adds four titles, so the size is 4 and the indicator stays visible; the
		// indicator is hidden only if the list is cut to a single title.
		if (tabTitles.size() == 1) {
			indicator.setVisibility(View.GONE);
		}
		indicator.setOnPageChangeListener(new ClassifyPageListener2(ClassifyFragment2.this));
	}

	private void setupViews() {
		topLayout.setVisibility(View.GONE);
		backArrowButton.setVisibility(View.VISIBLE);
		btnLayout.setVisibility(View.VISIBLE);
		settingButton.setVisibility(View.VISIBLE);
		topBackLayout.setOnClickListener(this);
		btnLayout.setOnClickListener(this);
		// The title is the "city" argument followed by a fixed suffix; if that argument is
		// missing, city is null and the text starts with "null".
		titleView.setText(city+"公交");
	}

	private void bindViews() {
		topLayout = (RelativeLayout) rootView.findViewById(R.id.top_rl);
		// tabTitles is static, so replacing it here resets the list that all instances share.
		// loadArguments then appends to the fresh list, so the count stays at four when the view
		// is recreated instead of growing to eight.
		tabTitles = new ArrayList<String>();
		classifyInfos = new ArrayList<ClassifyInfoEntity>();
		topBackLayout = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);
		backArrowButton = (ImageView) rootView.findViewById(R.id.top_back_img);
		titleView = (TextView) rootView.findViewById(R.id.top_title_txt);
		settingButton = (ImageView) rootView.findViewById(R.id.top_setting_btn);
		btnLayout = (RelativeLayout) rootView.findViewById(R.id.top_btn_rl);
	}

	public void setPageListener() {
		indicator.setOnPageChangeListener(new PageChangeListener(ClassifyFragment2.this));
	}

	public void createAdapter() {
		pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
	}

	public void loadArguments() {
		// getArguments() returns null when the fragment was created without a Bundle, so the
		// fragment must be given arguments before it is attached.
		arguments = getArguments();
		city = arguments.getString("city");
		tabTitles.add("附近");
		tabTitles.add("站点");
		tabTitles.add("线路");
		tabTitles.add("换乘");
	}

	/**
	 * Each page is a new ClassifySubFragment built from its position (0 to 3) and an empty Bundle.
	 * The count and titles come from the outer static tabTitles, which keeps the pager and
	 * indicator in step with that list.
	 */
	class ClassifyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
		ClassifyFragment2 owner;

		public ClassifyPagerAdapter(android.support.v4.app.FragmentManager fm) {
			super(fm);
		}

		// 对应页面的Fragment
		@Override
		public Fragment getItem(int id) {
			return ClassifySubFragment.newInstance(id, new Bundle());
		}

		// 页面数量
		@Override
		public int getCount() {
			return tabTitles.size();
		}

		// 页面标题
		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles.get(position);
		}
	}

	/**
	 * ClassifyPageListener2 calls this callback with the selected page index, but only when the
	 * static pageSelectedListener field has been set.
	 */
	public static interface PageSelectedListener {
		public void onPageSelected(int index);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.top_back_rl:
				if (!enabled) {
					return;
				}
				break;
			default:
				break;
		}
	}
}
