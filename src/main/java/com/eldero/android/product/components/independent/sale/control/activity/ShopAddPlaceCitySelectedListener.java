package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

 class ShopAddPlaceCitySelectedListener  implements  AdapterView.OnItemSelectedListener {

	ShopAddPlace addPlace;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{4552, 4553, 4554});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopAddPlaceCitySelectedListener(ShopAddPlace addPlace) {
		super();
		this.addPlace = addPlace;
	}

	@Override
	public native void onItemSelected(AdapterView<?> parent, View view, int level,
			long id);

	@Override
	public native void onNothingSelected(AdapterView<?> parent) ;
}
