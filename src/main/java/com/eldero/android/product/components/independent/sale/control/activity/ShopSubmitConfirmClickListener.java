/*
 * Checks the order form and submits it. The count is checked against the initial stock first.
 * Contact and address fields are then read from the express or pickup section, depending on the
 * deliverable flag; an empty required field shows a toast and stops. The product adapter then
 * creates the order, and the reply goes to the order handler.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;

class ShopSubmitConfirmClickListener implements View.OnClickListener {

	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2782, 2783});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopSubmitConfirmClickListener(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public void onClick(View v) {
		// 购买数量不能超过库存
		int count = ShopSubmit.countOf(submit);
		// For example, stock 5 with count 6 stops here, while count 5 passes.
		if (count > ShopSubmit.initialCountOf(submit)) {
			MessageToast.getInstance().show(submit.getString(R.string.sale_no_stock), submit);
			return;
		}
		String name, phone, place, postcode;
		// Express mode requires only a non-empty address; name and phone are sent as shown,
		// untrimmed.
		if (ShopSubmit.deliverableOf(submit)) {
			// 快递：收货地址
			name = ShopSubmit.nameViewOf(submit).getText().toString();
			phone = ShopSubmit.phoneViewOf(submit).getText().toString();
			place = ShopSubmit.placeViewOf(submit).getText().toString();
			postcode = ShopSubmit.postcodeOf(submit);
			if (place.length() == 0) {
				MessageToast.getInstance().show(submit.getString(R.string.sale_need_address), submit);
				return;
			}
		} else {
			// 上门自取：联系人和自取地址
			name = ShopSubmit.personEditOf(submit).getText().toString().trim();
			phone = ShopSubmit.phoneEditOf(submit).getText().toString().trim();
			place = ShopSubmit.pickupPlaceViewOf(submit).getText().toString();
			postcode = ShopSubmit.defaultPostcodeOf(submit);
			// Pickup mode requires a trimmed name and phone; the pickup place is not checked.
			if (name.length() == 0 || phone.length() == 0) {
				MessageToast.getInstance().show(submit.getString(R.string.sale_need_contact), submit);
				return;
			}
		}
		// The delivery type is sent as "0" for express and "1" for pickup, and the total price as
		// String.valueOf of the stored total.
		ShopSubmit.productAdapterOf(submit).createOrder(ShopSubmit.orderHandlerOf(submit), ShopSubmit.userIdOf(submit),
				ShopSubmit.gidOf(submit), count, String.valueOf(ShopSubmit.totalPriceOf(submit)),
				ShopSubmit.deliverableOf(submit) ? "0" : "1", name, phone, place, postcode);
	}
}
