/*
 * Set-default choice of the address action dialog: closes the dialog and asks the place adapter to
 * make the stored address id the default. The outcome goes to the refresh handler.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class PlaceManageSaveClickListener implements View.OnClickListener {

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2895, 2896});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageSaveClickListener(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public void onClick(View v) {
		ShopPlacemanage.deleteDialogOf(placeManage).dismiss();
		// placeIdOf comes from the last long press; the stored AddressItem is read again when the
		// reply arrives.
		ShopPlacemanage.placeAdapterOf(placeManage).setDefaultAddress(ShopPlacemanage.refreshHandlerOf(placeManage),
				ShopPlacemanage.userIdOf(placeManage), ShopPlacemanage.placeIdOf(placeManage));
	}
}
