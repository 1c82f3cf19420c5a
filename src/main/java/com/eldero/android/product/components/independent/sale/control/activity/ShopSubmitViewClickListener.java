/*
 * Same action as ShopSubmitOnClickListener: opens the address manager for a result with request
 * code 1122. It passes the "from" tag and the goods id so the form can receive a chosen address.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;

class ShopSubmitViewClickListener implements View.OnClickListener {

	ShopSubmit submit;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{2661, 2662});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	
	ShopSubmitViewClickListener(ShopSubmit submit) {
		super();
		this.submit = submit;
	}

	@Override
	public void onClick(View v) {
		// 到收货地址管理中选一个地址，结果在 onActivityResult 的 1122 中
		Intent intent = new Intent(submit, ShopPlacemanage.class);
		intent.putExtra("from", "shopsubmit");
		intent.putExtra("gid", ShopSubmit.gidOf(submit));
		// The reply arrives in the form's onActivityResult with this request code.
		submit.startActivityForResult(intent, 1122);
	}
}
