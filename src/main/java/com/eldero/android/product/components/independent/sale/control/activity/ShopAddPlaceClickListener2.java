package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ShopAddPlaceClickListener2 implements View.OnClickListener {

	ShopAddPlace place;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4397, 4398});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopAddPlaceClickListener2(ShopAddPlace place){
		this.place = place;
	}
	
	@Override
	public native void onClick(View v);

}
