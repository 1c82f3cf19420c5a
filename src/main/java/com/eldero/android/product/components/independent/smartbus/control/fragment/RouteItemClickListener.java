/*
 * Handles taps on the list that RouteSearchFragment shares between suggestions and history. The
 * tapped name is written into whichever box is being edited, that side is marked as chosen, and
 * once both sides are chosen the route search starts.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ali.fixHelper;
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

/**
 * 公交路线搜索点击事件
 *
 */
class RouteItemClickListener implements AdapterView.OnItemClickListener {

	RouteSearchFragment fragment;

	// 本地方法由 fixHelper 在运行时注册
	static {
		fixHelper.fixfunc(new int[]{2474, 2475});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	RouteItemClickListener(RouteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 提示或历史填入正在输入的框：终点框有焦点时填终点，否则填起点
		Object item = parent.getItemAtPosition(position);
		// The list holds PoiInfo rows while suggestions are shown and BusCategoryEntity rows while
		// history is shown.
		String name = item instanceof PoiInfo ? ((PoiInfo) item).name : ((BusCategoryEntity) item).getTypeName();
		boolean isEnd = RouteSearchFragment.endEditOf(fragment).hasFocus();
		EditText edit = isEnd ? RouteSearchFragment.endEditOf(fragment) : RouteSearchFragment.startEditOf(fragment);
		// With isSearching true the text watchers return at once, so this setText neither clears
		// the chosen flag nor starts a suggestion search; it must be reset afterwards or later
		// typing would be ignored too.
		RouteSearchFragment.setIsSearchingOf(fragment, true);
		edit.setText(name);
		// Puts the cursor after the filled name.
		edit.setSelection(name.length());
		RouteSearchFragment.setIsSearchingOf(fragment, false);
		if (isEnd) {
			RouteSearchFragment.setIsEndSetOf(fragment, true);
		} else {
			RouteSearchFragment.setIsStartSetOf(fragment, true);
		}
		// 起点终点都已选定，开始搜索路线
		if (RouteSearchFragment.isStartSetOf(fragment) && RouteSearchFragment.isEndSetOf(fragment)) {
			RouteSearchFragment.startRouteSearch(fragment);
		}
	}

}
