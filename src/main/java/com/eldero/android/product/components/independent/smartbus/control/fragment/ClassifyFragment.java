package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.widget.viewPagerIndicator.TabPageIndicator;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusMainActivity;
import com.eldero.android.product.components.independent.smartbus.model.entity.ClassifyInfoEntity;

import java.util.ArrayList;

/**
 * 公交切换界面，其中有两个子界面，即上行和下行
 **/
public class ClassifyFragment extends Fragment implements OnClickListener {
	private View rootView;
	private String title;
	protected Bundle args;
	private RelativeLayout backLayout;
	ImageView backButton;
	private RelativeLayout buttonLayout;
	private TextView titleText;
	private ImageView settingButton;
	private TextView mapText;
	private String message;
	protected Fragment currentFragment;
	protected FragmentPagerAdapter pagerAdapter;
	protected TabPageIndicator indicator;
	int scrollOffset = 0;
	int selectedIndex = 0;
	/**
	 * This field is static, so it is shared by all instances and by both page listeners. It is
	 * called only when non-null.
	 */
	protected static PageSelectCallback pageCallback;
	protected ArrayList<ClassifyInfoEntity> classifyList;
	/**
	 * This field is static and rebuilt by every loadArguments call. The tab titles and page count
	 * therefore follow the instance that loaded its arguments last.
	 */
	protected static ArrayList<String> directions;
	ViewPager viewPager;
	public interface PageSelectCallback{
		public void onPageChanged(int position);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflater is cloned with the StyledIndicators theme so the tab indicator in this
		// layout takes that style.
		inflater=inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.StyledIndicators));
		rootView=inflater.inflate(R.layout.bus_activity_classify, null);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.initialize(AppConfig.packageName, getActivity());
		// loadArguments must run first. It fills directions, which the adapter's getCount and the
		// indicator read, and it sets the title that initViews shows.
		loadArguments();
		initViews();
		initPagerAdapter();
		viewPager = (ViewPager) rootView.findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);

		indicator = (TabPageIndicator) rootView.findViewById(R.id.indicator);
		// A second setOnPageChangeListener call below passes ClassifyPageListener after this one.
		setupPageListener();
		indicator.setViewPager(viewPager);
		// With a single direction there is nothing to switch, so the tab strip is hidden.
		// loadArguments always adds two entries.
		if (directions.size() == 1) {
			indicator.setVisibility(View.GONE);
		}

		indicator.setOnPageChangeListener(new ClassifyPageListener(this));
	}

	private void initViews() {
		classifyList=new ArrayList<ClassifyInfoEntity>();
		backLayout=(RelativeLayout) rootView.
				findViewById(R.id.top_back_rl);
		backButton=(ImageView) rootView.
				findViewById(R.id.top_arrow_back_img);
		backButton.setVisibility(View.VISIBLE);
		buttonLayout=(RelativeLayout) rootView.
				findViewById(R.id.top_btn_rl);
		buttonLayout.setVisibility(View.VISIBLE);
		titleText=(TextView) rootView.
				findViewById(R.id.top_title_txt);
		settingButton=(ImageView) rootView.
				findViewById(R.id.top_setting_btn);
		mapText=(TextView) rootView.findViewById(R.id.tv_map);
		settingButton.setVisibility(View.GONE);
		mapText.setVisibility(View.VISIBLE);
		titleText.setText(this.title);
		backLayout.setOnClickListener(this);
		this.mapText.setOnClickListener(this);
	}
	
	public void setupPageListener(){
		indicator.setOnPageChangeListener(new TabPageListener(this));
	}

	public void initPagerAdapter(){
		pagerAdapter = new ClassifyPagerAdapter(getChildFragmentManager());
	}

	public void loadArguments() {
		this.args=this.getArguments();
		title=this.args.getString("title");
		message=this.args.getString("message");
		ClassifyFragment.directions = new ArrayList<String>();
		directions.add("上行");
		directions.add("下行");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back_rl:
			getActivity().finish();
			break;

		case R.id.tv_map:// 点击上下行查看地图
			Intent mapIntent=new Intent(getActivity(),SmartBusMainActivity.class);
			mapIntent.putExtra("type", 2);
			Bundle bundle=new Bundle();
			bundle.putString("title", this.message+"地图");
			bundle.putString("keyword", this.message);
			// ClassifyPageListener keeps selectedIndex up to date, so the map opens on the
			// direction currently shown: 0 for the first page, 1 for the second.
			bundle.putInt("index",selectedIndex);
			bundle.putInt("maptype", 1);
			mapIntent.putExtra("bundle", bundle);
			getActivity().startActivity(mapIntent);
			break;
		}
	}
	/**
	 * Page 0 is a BusLineFragment and every other page is a SecondBusLineFragment. Each page gets
	 * the parent's city and message.
	 */
	class ClassifyPagerAdapter extends FragmentPagerAdapter {

		public ClassifyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle args = new Bundle();
			args.putString("city", ClassifyFragment.this.getArguments().getString("city"));
			// The key is built from the page number, so page 0 stores 0 under "position1" and page
			// 1 stores 1 under "position2". These match the keys each line fragment reads.
			args.putInt("position"+(position+1), position);
			args.putString("message", ClassifyFragment.this.getArguments().getString("message"));
			Fragment newFragment = Fragment.instantiate(getActivity(), (position == 0 ? BusLineFragment.class : SecondBusLineFragment.class).getName(), args);
			return newFragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// position must be below directions.size(), which getCount reports.
			return ClassifyFragment.directions.get(position);
		}

		@Override
		public int getCount() {
			return ClassifyFragment.directions.size();
		}
		
	}
}
