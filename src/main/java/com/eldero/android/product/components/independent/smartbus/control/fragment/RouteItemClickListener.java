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
		String name = item instanceof PoiInfo ? ((PoiInfo) item).name : ((BusCategoryEntity) item).getTypeName();
		boolean isEnd = RouteSearchFragment.access$3000(fragment).hasFocus();
		EditText edit = isEnd ? RouteSearchFragment.access$3000(fragment) : RouteSearchFragment.access$2900(fragment);
		RouteSearchFragment.access$2400(fragment, true);
		edit.setText(name);
		edit.setSelection(name.length());
		RouteSearchFragment.access$2400(fragment, false);
		if (isEnd) {
			RouteSearchFragment.access$2800(fragment, true);
		} else {
			RouteSearchFragment.access$2600(fragment, true);
		}
		// 起点终点都已选定，开始搜索路线
		if (RouteSearchFragment.access$3400(fragment) && RouteSearchFragment.access$3300(fragment)) {
			RouteSearchFragment.access$2300(fragment);
		}
	}

}
