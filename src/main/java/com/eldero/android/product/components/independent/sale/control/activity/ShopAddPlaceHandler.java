/*
 * Receives results for the address form. Code 444 is the save reply: the server message is shown
 * and, on "success", the form updates its default and closes. Every other code fills a region
 * spinner with a new adapter built from msg.obj.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.widget.Spinner;
import java.util.ArrayList;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.sale.control.list.SaleItemListAdapter;
import com.eldero.android.product.components.independent.sale.data.entity.Goods;

class ShopAddPlaceHandler extends Handler{

	ShopAddPlace addPlace;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{4282, 4283});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopAddPlaceHandler(ShopAddPlace addPlace) {
		super();
		this.addPlace = addPlace;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 444) {
			// 保存地址的结果
			MessageToast.getInstance().show(msg.getData().getString("message"), addPlace);
			if ("success".equals(msg.getData().getString("result"))) {
				// updateDefault runs before finish, while the form's state is still available.
				addPlace.updateDefault();
				addPlace.finish();
			}
			// The return keeps the save reply out of the spinner branch. Any code other than 111
			// or 222, not only 333, goes to the district spinner.
			return;
		}
		// 省 111、市 222、区县 333
		int spinner = msg.what == 111 ? R.id.province : msg.what == 222 ? R.id.city : R.id.district;
		((Spinner) addPlace.findViewById(spinner)).setAdapter(new SaleItemListAdapter((ArrayList<Goods>) msg.obj, 1, addPlace, false));
	}
}
