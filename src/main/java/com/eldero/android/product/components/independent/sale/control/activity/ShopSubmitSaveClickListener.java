/*
 * Switches the order form to express mode, the mirror of the pickup listener. The deliverable flag
 * becomes true, the button images swap back, and the address section replaces the pickup contact
 * section.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;

class ShopSubmitSaveClickListener implements View.OnClickListener {
	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2703, 2704});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopSubmitSaveClickListener(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public void onClick(View v) {
		// 快递
		ShopSubmit.setDeliverableOf(submit, true);
		// Both buttons are set on every click, so the images stay consistent whatever the previous
		// mode was.
		ShopSubmit.expressButtonOf(submit).setBackgroundResource(R.drawable.sale_kuaidi);
		ShopSubmit.pickupButtonOf(submit).setBackgroundResource(R.drawable.sale_ziqu3);
		ShopSubmit.expressAddressLayoutOf(submit).setVisibility(View.VISIBLE);
		ShopSubmit.pickupInfoLayoutOf(submit).setVisibility(View.GONE);
	}
}
