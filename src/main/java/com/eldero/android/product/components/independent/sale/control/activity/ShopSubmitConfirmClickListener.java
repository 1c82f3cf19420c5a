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
		int count = ShopSubmit.access$4200(submit);
		if (count > ShopSubmit.access$3000(submit)) {
			MessageToast.getInstance().show(submit.getString(R.string.sale_no_stock), submit);
			return;
		}
		String name, phone, place, postcode;
		if (ShopSubmit.access$3300(submit)) {
			// 快递：收货地址
			name = ShopSubmit.access$3400(submit).getText().toString();
			phone = ShopSubmit.access$3500(submit).getText().toString();
			place = ShopSubmit.access$3600(submit).getText().toString();
			postcode = ShopSubmit.access$4400(submit);
			if (place.length() == 0) {
				MessageToast.getInstance().show(submit.getString(R.string.sale_need_address), submit);
				return;
			}
		} else {
			// 上门自取：联系人和自取地址
			name = ShopSubmit.access$4700(submit).getText().toString().trim();
			phone = ShopSubmit.access$4800(submit).getText().toString().trim();
			place = ShopSubmit.access$4600(submit).getText().toString();
			postcode = ShopSubmit.access$3700(submit);
			if (name.length() == 0 || phone.length() == 0) {
				MessageToast.getInstance().show(submit.getString(R.string.sale_need_contact), submit);
				return;
			}
		}
		ShopSubmit.access$4500(submit).createOrder(ShopSubmit.access$3800(submit), ShopSubmit.access$3900(submit),
				ShopSubmit.access$4000(submit), count, String.valueOf(ShopSubmit.access$4300(submit)),
				ShopSubmit.access$3300(submit) ? "0" : "1", name, phone, place, postcode);
	}
}
