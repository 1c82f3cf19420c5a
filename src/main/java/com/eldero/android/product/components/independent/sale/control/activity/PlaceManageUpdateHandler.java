/*
 * Handles the reply to an address delete. It always shows the server message. On "success" it
 * removes the selected address from the list, redraws the list and toggles the empty view. If the
 * deleted address matches the saved default, all saved preferences are cleared.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.view.View;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;

class PlaceManageUpdateHandler extends Handler {

	ShopPlacemanage placeManage;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3112, 3113});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	PlaceManageUpdateHandler(ShopPlacemanage placeManage) {
		super();
		this.placeManage = placeManage;
	}

	@Override
	public void handleMessage(Message msg) {
		// 删除地址的结果
		MessageToast.getInstance().show(msg.getData().getString("message"), placeManage);
		// The message code is not checked; every message to this handler is treated as a delete
		// result.
		if ("success".equals(msg.getData().getString("result"))) {
			AddressItem place = ShopPlacemanage.selectedPlaceOf(placeManage);
			SharedPreferences preferences = ShopPlacemanage.preferencesOf(placeManage);
			// The match uses name and address only, not phone or postcode, and missing keys read
			// as "". clear() removes every key in this preferences file, not only the four default
			// keys.
			if (place.getName().equals(preferences.getString("defaultname", ""))
					&& place.getAddress().equals(preferences.getString("defaultplace", ""))) {
				// 删的是默认地址：订单不再用它
				preferences.edit().clear().commit();
			}
			// remove(Object) drops the first element equal to the stored item; if none matches,
			// the list is unchanged.
			ShopPlacemanage.placesOf(placeManage).remove(place);
			ShopPlacemanage.placeControllerOf(placeManage).notifyDataSetChanged();
			// For example, deleting the only address leaves 0 entries and shows the empty view.
			ShopPlacemanage.emptyLayoutOf(placeManage).setVisibility(ShopPlacemanage.placesOf(placeManage).isEmpty() ? View.VISIBLE : View.GONE);
		}
	}
}
