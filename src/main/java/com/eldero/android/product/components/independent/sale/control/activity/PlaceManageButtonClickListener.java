/*
 * Opens ShopAddPlace from the address manager without a "placeinfo" extra, unlike the edit path,
 * which attaches the selected address.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;

class PlaceManageButtonClickListener implements View.OnClickListener {

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3131, 3132});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageButtonClickListener(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public void onClick(View v) {
		// The manager activity is both the Context and the screen that new-address form returns
		// to.
		placeManage.startActivity(new Intent(placeManage, ShopAddPlace.class));
	}

}
