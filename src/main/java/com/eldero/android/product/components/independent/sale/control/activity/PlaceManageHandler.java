/*
 * Main-thread handler for the address manager that reacts to two message codes. Code 333 carries
 * the full address list: the handler replaces the shared list, refreshes the adapter and toggles
 * the empty view. Code 222 is the set-default reply: the handler shows the server message and, on
 * "success", saves the selected address as the default in preferences and redraws the list. Other
 * codes are ignored.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.view.View;
import java.util.ArrayList;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;

class PlaceManageHandler extends Handler {

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3177, 3178});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageHandler(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public void handleMessage(Message msg) {
		// For this code, msg.obj must be an ArrayList; anything else throws ClassCastException at
		// the cast.
		if (msg.what == 333) {
			// 地址列表
			ShopPlacemanage.progressBarOf(placeManage).setVisibility(View.GONE);
			// clear and addAll change the list in place rather than replacing it, so anything
			// holding this list sees the new contents.
			ShopPlacemanage.placesOf(placeManage).clear();
			ShopPlacemanage.placesOf(placeManage).addAll((ArrayList<AddressItem>) msg.obj);
			ShopPlacemanage.placeControllerOf(placeManage).notifyDataSetChanged();
			// The empty view is visible only when the reloaded list has no entries; for example, 0
			// addresses gives VISIBLE and 1 gives GONE.
			ShopPlacemanage.emptyLayoutOf(placeManage).setVisibility(ShopPlacemanage.placesOf(placeManage).isEmpty() ? View.VISIBLE : View.GONE);
		} else if (msg.what == 222) {
			// 设为默认地址：记下它，提交订单时用
			MessageToast.getInstance().show(msg.getData().getString("message"), placeManage);
			// The toast appears for both outcomes; only the exact string "success" updates the
			// default.
			if ("success".equals(msg.getData().getString("result"))) {
				AddressItem place = ShopPlacemanage.selectedPlaceOf(placeManage);
				// commit writes synchronously. PlaceManageUpdateHandler later compares the name
				// and place keys with a deleted address.
				ShopPlacemanage.preferencesOf(placeManage).edit().putString("defaultname", place.getName())
						.putString("defaultphones", place.getPhone()).putString("defaultplace", place.getAddress())
						.putString("defaultpostcode", place.getPostcode()).commit();
				ShopPlacemanage.placeControllerOf(placeManage).notifyDataSetChanged();
			}
		}
	}
}
