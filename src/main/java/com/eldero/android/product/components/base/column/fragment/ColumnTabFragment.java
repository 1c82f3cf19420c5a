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
	int tabIndex;

	private View rootView;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{4223, 4224, 4225, 4226, 4227, 4228, 4229, 4230, 4231, 4232});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	static ProgressBar access$2100(ColumnTabFragment fragment) {
		return fragment.progressBar;
	}

	static ArrayList access$2300(ColumnTabFragment fragment, ArrayList displayColumns) {
		fragment.displayColumns = displayColumns;
		return displayColumns;
	}

	static boolean access$2400(ColumnTabFragment fragment, boolean refreshing) {
		fragment.refreshing = refreshing;
		return refreshing;
	}

	static String access$2500(ColumnTabFragment fragment) {
		return fragment.columnId;
	}

	static ColumnManager access$2600(ColumnTabFragment fragment) {
		return fragment.model;
	}

	static ArrayList access$2700(ColumnTabFragment fragment) {
		return fragment.displayColumns;
	}

	static LinearLayout access$2800(ColumnTabFragment fragment) {
		return fragment.noDataLayout;
	}

	static void access$2900(ColumnTabFragment fragment) {
		fragment.setupTabs();
	}

	static ArrayList access$3000(ColumnTabFragment fragment) {
		return fragment.allColumns;
	}

	public ColumnTabFragment() {
		loaded = false;
		model = new ColumnManager(getActivity(), handler);
	}

	@Override
	public native void onActivityCreated(Bundle savedInstanceState);

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	private native void initView();

	@SuppressLint("HandlerLeak")
	private native void initHandler();

	private native void setupTabs();

	private native void loadData();

	@Override
	public native void onClick(View v);

	public native void reload();

	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);
}
