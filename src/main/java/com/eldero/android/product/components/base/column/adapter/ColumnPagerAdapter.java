/*
 * Turns a list of columns into ViewPager pages, one page per column, each titled with the column's
 * name. For each page it builds a fresh fragment: a WebFragment or an InfoListFragment, chosen by
 * the column's hudong type. It hands that fragment the column's id, name and hudong url as
 * arguments. ColumnTabFragment creates this adapter on its child fragment manager.
 */
package com.eldero.android.product.components.base.column.adapter;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.column.model.ColumnEntity;

import java.util.ArrayList;
import android.os.Bundle;
import com.eldero.android.product.components.base.content.view.WebFragment;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment;

/**
 * viewpager适配器，每个页面填充一个fragment
 */
public class ColumnPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<ColumnEntity> columns;

	private com.eldero.android.product.components.HostActivity host;
	private Fragment fragment;

	static {
		// 方法实现由 fixHelper 在运行时注册
		fixHelper.fixfunc(new int[]{5548, 5549, 5550, 5551});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@SuppressLint("HandlerLeak")
	public ColumnPagerAdapter(FragmentManager fm, ArrayList<ColumnEntity> columnList, Activity activity) {
		super(fm);
		this.columns = columnList;
	}

	@Override
	public Fragment getItem(int arg0) {
		// 互动类（网页）栏目显示网页，其余显示栏目的信息列表
		ColumnEntity column = columns.get(arg0);
		Bundle bundle = new Bundle();
		bundle.putString("channelId", column.getResourceId());
		bundle.putString("title", column.getResourceName());
		bundle.putString("hudongurl", column.getHudongUrl());
		// Only the exact string "1" picks WebFragment. A null or any other type gives
		// InfoListFragment.
		fragment = "1".equals(column.getHudongType()) ? new WebFragment() : new InfoListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		// Unlike the list adapters, this method has no null guard, so the list passed to the
		// constructor must not be null.
		return columns.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return columns.get(position).getResourceName();
	}
}
