/*
 * Handles a button in a ShopOrderContent dialog. The dialog is always dismissed first. The
 * listener then either starts payment at the current total, or opens the order list and closes
 * this screen.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;

class ShopOrderContentItemListener implements View.OnClickListener{

	/**
	 * Compared with "topaynowdlg" to choose the branch. Any other value, including null, takes the
	 * order-list path.
	 */
	String orderId;
	
	ShopOrderContent content;

	static {
		// Hands this class's members to the hotfix helper
		fixHelper.fixfunc(new int[]{5029, 5030});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ShopOrderContentItemListener(ShopOrderContent content,String orderId){
		
		this.content = content;
		
		this.orderId = orderId;
		
	}
	
	@Override
	public void onClick(View v) {
		ShopOrderContent.dialogOf(content).dismiss();
		// Calling equals on the literal means a null orderId does not throw.
		if ("topaynowdlg".equals(orderId)) {
			// 按当前价格支付
			content.startPayActivity(ShopOrderContent.orderInfoOf(content).getTitle(), ShopOrderContent.subtextOf(content),
					ShopOrderContent.formatCurrentTotal(content), ShopOrderContent.formattedDateOf(content));
		} else {
			// 稍后支付：到未支付订单中查看
			Intent intent = new Intent(content, ShopOrderList.class);
			intent.putExtra("ordertype", "1");
			// The order type and the user id go to ShopOrderList as string extras, so their keys
			// must match the ones that screen reads.
			intent.putExtra("username", ShopOrderContent.userIdOf(content));
			content.startActivity(intent);
			// Finishing after startActivity takes this order screen off the back stack, so
			// pressing Back in the list does not return here.
			content.finish();
		}
	}

}
