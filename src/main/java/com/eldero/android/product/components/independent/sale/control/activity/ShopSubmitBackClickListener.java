/*
 * Minus button of the order form: lowers the quantity by one and shows it, never going below one.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ShopSubmitBackClickListener implements View.OnClickListener {
	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2776, 2777});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopSubmitBackClickListener(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public void onClick(View v) {
		// 数量至少一件
		if (ShopSubmit.countOf(submit) > 1) {
			// For example, count 2 becomes 1; at 1 a press does nothing and gives no visual cue.
			ShopSubmit.decrementCount(submit);
			ShopSubmit.numberEditOf(submit).setText(String.valueOf(ShopSubmit.countOf(submit)));
		}
	}
}
