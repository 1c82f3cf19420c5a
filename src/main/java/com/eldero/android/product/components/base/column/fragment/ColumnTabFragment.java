/*
 * Shows the sub-columns of one column as swipeable pages with a tab strip. onCreateView inflates
 * the layout and finds the views by id. onActivityCreated then builds the handler and
 * ColumnManager, reads the column id and title from the arguments, and requests the sub-columns.
 * ColumnTabHandler stores the reply and, when it is not empty, calls setupTabs, which sets a new
 * ColumnPagerAdapter on the pager and reselects the remembered tab. ColumnTabPageListener keeps
 * tabIndex up to date, and onActivityResult uses it to pass results to the page on screen.
 */
package com.eldero.android.product.components.base.column.fragment;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.viewPagerIndicator.TabPageIndicator;
import com.eldero.android.product.components.base.column.adapter.ColumnPagerAdapter;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.column.model.ColumnManager;

import java.util.ArrayList;
import com.eldero.android.R;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

/**
 * TabFragment, 每个fragment由一个viewpager和viewpager indicator组成<br>
 * 
 * viewpager的数据源存在ColumnPagerAdapter里
 */
public class ColumnTabFragment extends Fragment implements View.OnClickListener {

	public RelativeLayout topLayout;

	private RelativeLayout topBackLayout;
	private ImageView topBackImage;
	private ImageView topArrowBackImage;
	private ImageView topSettingButton;
	private TextView topTitleText;

	private ViewPager viewPager;
	private TabPageIndicator tabIndicator;
	private ProgressBar progressBar;
	private LinearLayout noDataLayout;

	private ColumnPagerAdapter pagerAdapter;

	private Handler handler;

	private String columnId;
	private String columnName;
	private ColumnManager model;
	private boolean refreshing;

	private ArrayList<ColumnEntity> allColumns;
	private ArrayList<ColumnEntity> displayColumns;

	protected boolean loaded;
	/**
	 * Index of the selected page, written by ColumnTabPageListener, which is why it is
	 * package-private. It survives reloads and is used both to reselect the page and to route
	 * activity results.
	 */
	int tabIndex;

	private View rootView;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4223, 4224, 4225, 4226, 4227, 4228, 4229, 4230, 4231, 4232});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Accessors used by ColumnTabHandler, a separate class in this package.
	 */
	static ProgressBar progressBarOf(ColumnTabFragment fragment) {
		return fragment.progressBar;
	}

	static ArrayList setDisplayColumnsOf(ColumnTabFragment fragment, ArrayList displayColumns) {
		fragment.displayColumns = displayColumns;
		return displayColumns;
	}

	static boolean setRefreshingOf(ColumnTabFragment fragment, boolean refreshing) {
		fragment.refreshing = refreshing;
		return refreshing;
	}

	static String columnIdOf(ColumnTabFragment fragment) {
		return fragment.columnId;
	}

	static ColumnManager modelOf(ColumnTabFragment fragment) {
		return fragment.model;
	}

	static ArrayList displayColumnsOf(ColumnTabFragment fragment) {
		return fragment.displayColumns;
	}

	static LinearLayout noDataLayoutOf(ColumnTabFragment fragment) {
		return fragment.noDataLayout;
	}

	static void setupTabs(ColumnTabFragment fragment) {
		fragment.setupTabs();
	}

	static ArrayList allColumnsOf(ColumnTabFragment fragment) {
		return fragment.allColumns;
	}

	public ColumnTabFragment() {
		loaded = false;
		// initHandler replaces this manager with one bound to the real handler once the activity
		// exists.
		model = new ColumnManager(getActivity(), handler);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The handler must exist before loadData sends the request, and allColumns must exist
		// before the reply arrives. The views used here were found in onCreateView, which runs
		// first.
		initHandler();
		allColumns = new ArrayList<ColumnEntity>();
		columnId = getArguments().getString("channelId");
		columnName = getArguments().getString("title");
		topTitleText.setText(columnName);
		loadData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.column_tab, container, false);
		// Views are looked up here rather than injected, so they exist as soon as the layout does.
		initView();
		return rootView;
	}

	private void initView() {
		topLayout = (RelativeLayout) rootView.findViewById(R.id.top_rl);
		topBackLayout = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);
		topBackImage = (ImageView) rootView.findViewById(R.id.top_back_img);
		topArrowBackImage = (ImageView) rootView.findViewById(R.id.top_arrow_back_img);
		topSettingButton = (ImageView) rootView.findViewById(R.id.top_setting_btn);
		topTitleText = (TextView) rootView.findViewById(R.id.top_title_txt);
		viewPager = (ViewPager) rootView.findViewById(R.id.column_viewpager);
		tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.column_indicator);
		progressBar = (ProgressBar) rootView.findViewById(R.id.classify_progressbar);
		noDataLayout = (LinearLayout) rootView.findViewById(R.id.classify_nodata);
		// 在主界面中：菜单按钮；单独打开时：返回箭头
		boolean inMain = getActivity() instanceof SlideMenuActivity;
		topBackImage.setVisibility(inMain ? View.VISIBLE : View.GONE);
		topArrowBackImage.setVisibility(inMain ? View.GONE : View.VISIBLE);
		// The settings button is shown only inside SlideMenuActivity, which keeps the cast in
		// onClick valid.
		topSettingButton.setVisibility(inMain ? View.VISIBLE : View.GONE);
		topBackLayout.setOnClickListener(this);
		topSettingButton.setOnClickListener(this);
	}

	@SuppressLint("HandlerLeak")
	private void initHandler() {
		handler = new ColumnTabHandler(this);
		model = new ColumnManager(getActivity(), handler);
	}

	private void setupTabs() {
		// 每个下级栏目一页
		pagerAdapter = new ColumnPagerAdapter(getChildFragmentManager(), displayColumns, getActivity());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setViewPager(viewPager);
		tabIndicator.setOnPageChangeListener(new ColumnTabPageListener(this));
		// An index past the end of the new list falls back to the first page. For example,
		// tabIndex 3 with two columns selects page 0.
		viewPager.setCurrentItem(tabIndex < displayColumns.size() ? tabIndex : 0);
		loaded = true;
	}

	private void loadData() {
		progressBar.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
		refreshing = true;
		// The spinner stays visible until ColumnTabHandler hides it.
		model.requestColumns(columnId);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_back_rl) {
			if (getActivity() instanceof SlideMenuActivity) {
				((SlideMenuActivity) getActivity()).showLeftMenu();
			} else {
				getActivity().finish();
			}
		} else if (v.getId() == R.id.top_setting_btn) {
			((SlideMenuActivity) getActivity()).showRightMenu();
		}
	}

	/**
	 * Requests the columns again for the same columnId. tabIndex is kept, so the same page is
	 * reselected when it still exists.
	 */
	public void reload() {
		loadData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 页面中打开的信息返回时，结果交给当前页
		Fragment page = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + tabIndex);
		if (page != null) {
			page.onActivityResult(requestCode, resultCode, data);
		}
	}
}
