/*
 * Keeps the quantity field within its allowed range and the total price in step with it. The count
 * and total stored on the form are updated only when the text already holds the clamped value.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

class ShopSubmitTextWatcher implements  TextWatcher {


	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2724, 2725, 2726, 2727});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopSubmitTextWatcher(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public  void afterTextChanged(Editable editable) {
		// 数量在 1 与库存之间（无货时为 0），总价随数量变
		if (editable.length() == 0) {
			// An empty field is left alone so the user can clear it while typing.
			return;
		}
		int stock = ShopSubmit.initialCountOf(submit);
		// For example, with stock 5, input 9 gives 5 and input 0 gives 1; with stock 0 any input
		// gives 0. Text that is not an int, such as too many digits, makes parseInt throw.
		int count = Math.max(Math.min(Integer.parseInt(editable.toString()), stock), Math.min(1, stock));
		if (!String.valueOf(count).equals(editable.toString())) {
			// replace runs this method again with the corrected text, which then matches and
			// updates the count; returning here avoids doing it twice. For example, "05" becomes
			// "5".
			editable.replace(0, editable.length(), String.valueOf(count));
			return;
		}
		ShopSubmit.setCountOf(submit, count);
		// For example, unit price 2.5 and count 4 give 10.0, shown through the form's number
		// format followed by 元.
		float total = ShopSubmit.setTotalPriceOf(submit, ShopSubmit.unitPriceOf(submit) * count);
		ShopSubmit.totalPriceViewOf(submit).setText(ShopSubmit.priceFormatOf(submit).format(total) + "元");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
