/*
 * Edit choice in the address action dialog: closes the dialog, marks the manager as editing and
 * opens ShopAddPlace with the selected address under "placeinfo".
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;

class PlaceManageEditClickListener implements View.OnClickListener{

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2910, 2911});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageEditClickListener(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public void onClick(View v) {
		ShopPlacemanage.deleteDialogOf(placeManage).dismiss();
		// The editing flag is set before the form starts, so it is already true when the manager
		// resumes.
		ShopPlacemanage.setEditingOf(placeManage, true);
		Intent intent = new Intent(placeManage, ShopAddPlace.class);
		// selectedPlaceOf holds the AddressItem stored on long press. putExtra accepts it only as
		// a Serializable or Parcelable value.
		intent.putExtra("placeinfo", ShopPlacemanage.selectedPlaceOf(placeManage));
		placeManage.startActivity(intent);
	}
}
