/*
 * Dismisses the ShopOrderContent screen's dialog when clicked, and does nothing else.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ShopOrderContentRefundListener implements View.OnClickListener{

	ShopOrderContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4970, 4971});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderContentRefundListener(ShopOrderContent content){
		this.content = content;
	}
	
	@Override
	public void onClick(View v) {
		ShopOrderContent.dialogOf(content).dismiss();
	}

}
