/*
 * Closes the address form on click without saving anything.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ShopAddPlaceClickListener implements View.OnClickListener{

	ShopAddPlace addPlace;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{4362, 4363});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopAddPlaceClickListener(ShopAddPlace addPlace) {
		super();
		this.addPlace = addPlace;
	}

	@Override
	public void onClick(View view) {
		// finish returns to the screen that opened the form, usually the address manager.
		addPlace.finish();
	}
}
