/*
 * Click handler that carries a ProductListAdapter and the row position it was built for, so each
 * instance can tell which entry was tapped.
 */
package com.eldero.android.product.components.independent.sale.control.list;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

// 继承OnClickListener来完成点击事件的设计
class ItemClickListener implements View.OnClickListener {

	int position;
	ProductListAdapter adapter;

	static {
		fixHelper.fixfunc(new int[]{7747, 7748});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * The position is fixed here, so a listener made for one row must be replaced when that row
	 * view is bound to another position.
	 */
	ItemClickListener(ProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public native void onClick(View v);

}
