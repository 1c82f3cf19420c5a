/*
 * Plus button of the order form: raises the quantity by one while it is below the initial count
 * and writes the new value to the number field. At the limit it only changes the button's
 * background.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;

class ShopSubmitAddClickListener implements View.OnClickListener {

	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2761, 2762});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopSubmitAddClickListener(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public void onClick(View v) {
		// 数量不超过库存
		if (ShopSubmit.countOf(submit) < ShopSubmit.initialCountOf(submit)) {
			// For example, with stock 3 and count 2, the count becomes 3; the next press leaves it
			// at 3 and changes the image.
			ShopSubmit.incrementCount(submit);
			// Setting the text also runs any TextWatcher attached to the field.
			ShopSubmit.numberEditOf(submit).setText(String.valueOf(ShopSubmit.countOf(submit)));
		} else {
			ShopSubmit.addButtonOf(submit).setBackgroundResource(R.drawable.sale_add_check);
		}
	}
}
