/*
 * Chooses how to pay for the order on a ShopOrderContent screen. If the screen shows a new-price
 * notice, the pay-now dialog opens. Otherwise payment starts at the order's stored total.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.sale.data.entity.OrderDetail;

class ShopOrderContentPayListener implements View.OnClickListener{

	ShopOrderContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{4968, 4969});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderContentPayListener(ShopOrderContent content){
		this.content = content;
	}
	
	@Override
	public void onClick(View v) {
		// 价格变了先提示，否则去支付
		OrderDetail order = ShopOrderContent.orderInfoOf(content);
		// The visibility of the notice view is the only sign of a changed price that this listener
		// checks.
		if (ShopOrderContent.newPriceNoticeTextOf(content).getVisibility() == View.VISIBLE) {
			content.showDialog("topaynowdlg");
		} else {
			// Pays the stored getTotalPrice. In contrast, the dialog path in
			// ShopOrderContentItemListener pays the value from formatCurrentTotal.
			content.startPayActivity(order.getTitle(), ShopOrderContent.subtextOf(content), order.getTotalPrice(), ShopOrderContent.formattedDateOf(content));
		}
	}

}
