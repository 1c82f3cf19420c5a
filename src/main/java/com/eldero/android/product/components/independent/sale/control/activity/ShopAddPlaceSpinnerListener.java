/*
 * Selection listener whose two callbacks are empty, so selecting an item in its spinner triggers
 * no load and no change of state.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class ShopAddPlaceSpinnerListener  implements  AdapterView.OnItemSelectedListener {

	ShopAddPlace addPlace;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{4499, 4500, 4501});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopAddPlaceSpinnerListener(ShopAddPlace addPlace) {
		super();
		this.addPlace = addPlace;
	}

	/**
	 * Unlike the province and city listeners, this one requests no further level.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int level,
			long id) {
		// 区县在保存时从下拉框读取
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
