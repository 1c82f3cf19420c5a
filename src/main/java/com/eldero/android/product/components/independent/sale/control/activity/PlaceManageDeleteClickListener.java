/*
 * Delete choice in the address action dialog: closes the dialog, then asks the place adapter to
 * delete the address whose id the long press stored. The reply goes to the manager's delete
 * handler.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class PlaceManageDeleteClickListener implements View.OnClickListener{

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2934, 2935});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageDeleteClickListener(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the dialog closes whatever the request does.
		ShopPlacemanage.deleteDialogOf(placeManage).dismiss();
		// placeIdOf was set by PlaceManageItemLongClickListener before this dialog appeared.
		ShopPlacemanage.placeAdapterOf(placeManage).deleteAddress(ShopPlacemanage.deleteHandlerOf(placeManage),
				ShopPlacemanage.userIdOf(placeManage), ShopPlacemanage.placeIdOf(placeManage));
	}
}
