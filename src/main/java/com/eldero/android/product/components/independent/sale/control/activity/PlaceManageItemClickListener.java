package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class PlaceManageItemClickListener implements AdapterView.OnItemClickListener {

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2962, 2963});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageItemClickListener(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public native void onItemClick(AdapterView<?> parent, View view, int position,
			long id);
}
