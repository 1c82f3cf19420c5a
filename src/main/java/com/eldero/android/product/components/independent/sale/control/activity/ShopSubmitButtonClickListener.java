/*
 * Switches the order form to pickup mode. The deliverable flag becomes false, the two mode buttons
 * swap images, and the pickup contact section replaces the express address section. The confirm
 * listener reads this flag to decide which fields to send.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;

class ShopSubmitButtonClickListener implements View.OnClickListener {

	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2684, 2685});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopSubmitButtonClickListener(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public void onClick(View v) {
		// 上门自取
		ShopSubmit.setDeliverableOf(submit, false);
		ShopSubmit.expressButtonOf(submit).setBackgroundResource(R.drawable.sale_kuaidi3);
		ShopSubmit.pickupButtonOf(submit).setBackgroundResource(R.drawable.sale_ziqu);
		ShopSubmit.expressAddressLayoutOf(submit).setVisibility(View.GONE);
		// Only one of the two sections is visible at a time, matching the flag.
		ShopSubmit.pickupInfoLayoutOf(submit).setVisibility(View.VISIBLE);
	}
}
