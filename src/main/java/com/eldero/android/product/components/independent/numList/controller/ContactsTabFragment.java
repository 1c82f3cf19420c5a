/*
 * Hosts the contacts screen: a title bar above a two-page tab strip. The first page is the
 * category grid and the second is the starred list. onActivityCreated injects the annotated views,
 * then initViews decides from the host activity whether the screen sits inside the sliding menu
 * and shows the matching buttons, and setupViewPager attaches the pager to the tabs.
 * BackClickListener later reads the inSlideMenu flag set here.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseFragment;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ContactsTabFragment extends BaseFragment {
	private TabLayout tabLayout;
	private ViewPager viewPager;
	private ContactsPagerAdapter pagerAdapter;

	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout topButtonLayout;

	@ViewInject(R.id.top_setting_btn)
	public ImageView settingButton;

	@ViewInject(R.id.top_title_txt)
	public TextView titleView;

	@ViewInject(R.id.top_back_img)
	private ImageView backButton;

	@ViewInject(R.id.top_arrow_back_img)
	private ImageView arrowBackButton;

	private RelativeLayout backLayout;

	private RelativeLayout topLayout;

	/**
	 * Defaults to true, but initViews always overwrites it before any listener that reads it is
	 * attached.
	 */
	protected boolean inSlideMenu = true;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection must come before initViews, which uses the @ViewInject fields.
		ViewUtils.inject(this, rootView);
		Log.i("fpp123", "onActivityCreated");
		initViews();
		setupViewPager();
	}
	
	private void setupViewPager() {
		// The child fragment manager ties the page fragments to this fragment's lifecycle rather
		// than the activity's.
		pagerAdapter = new ContactsPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		// MODE_FIXED spreads the two tabs across the full width instead of letting them scroll.
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
	}

	private class ContactsPagerAdapter extends FragmentPagerAdapter {
		public ContactsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		// Returns the fragment for the given page.
		@Override
		public Fragment getItem(int position) {
			// Any position other than 0 yields the starred list; with getCount returning 2, that
			// is only position 1.
			return position == 0 ? new ContactsMainFragment() : new ContactsCollectionFragment();
		}

		// Returns the number of pages.
		@Override
		public int getCount() {
			return 2;
		}

		// Returns the tab title for the given page.
		@Override
		public CharSequence getPageTitle(int position) {
			return position == 0 ? "服务热线" : "星标号码";
		}
	}

	private void initViews() {
		if (getActivity() instanceof SlideMenuActivity) {
			inSlideMenu = true;
		} else {
			inSlideMenu = false;
		}
		// Inside the sliding menu, the menu, back and setting buttons appear; otherwise only the
		// arrow back button does.
		if (inSlideMenu) {
			topButtonLayout.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			settingButton.setVisibility(View.VISIBLE);
		} else {
			arrowBackButton.setVisibility(View.VISIBLE);
		}
		titleView.setText("通讯录");
		topLayout = (RelativeLayout) rootView.findViewById(R.id.top_rl);
		backLayout = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);
		tabLayout = (TabLayout) rootView.findViewById(R.id.ac_tab_layout);
		viewPager = (ViewPager) rootView.findViewById(R.id.ac_tab_vp);

		backLayout.setOnClickListener(new BackClickListener(this));

		topButtonLayout.setOnClickListener(new MenuClickListener(this));

		settingButton.setOnClickListener(new SearchOpenClickListener(this));
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.contacts_main_activity, container, false);
	}
}
