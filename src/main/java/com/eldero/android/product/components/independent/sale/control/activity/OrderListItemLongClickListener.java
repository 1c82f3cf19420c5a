/*
 * A long press on an order opens a confirm-delete dialog. It reuses the order list's shared
 * AlertDialog and swaps in a custom layout. The sure button is wired to
 * OrderListButtonClickListener with the pressed position, and the cancel button to
 * OrderListViewClickListener.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import android.app.AlertDialog;
import android.view.Window;
import android.widget.TextView;
import com.eldero.android.R;

class OrderListItemLongClickListener implements AdapterView.OnItemLongClickListener{

	
	ShopOrderList orderList;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{3307, 3308});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	OrderListItemLongClickListener(ShopOrderList orderList) {
		super();
		this.orderList = orderList;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 长按删除：确认框
		AlertDialog dialog = ShopOrderList.loadingDialogOf(orderList);
		// The dialog is shown first so that its window content already exists; the custom layout
		// set next replaces it.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.sale_my_defined_dialog);
		((TextView) window.findViewById(R.id.dialog_context)).setText(R.string.sale_delete_order);
		// New listeners are created on every long press, each holding the position of this press.
		window.findViewById(R.id.dialog_sure).setOnClickListener(new OrderListButtonClickListener(orderList, position));
		window.findViewById(R.id.dialog_cancle).setOnClickListener(new OrderListViewClickListener(orderList));
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
