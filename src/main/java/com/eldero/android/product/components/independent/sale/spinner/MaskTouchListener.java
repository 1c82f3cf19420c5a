/*
 * Dismisses its MaskPopupWindow on any touch event, the first down included, and returns true so
 * the event is consumed.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.view.MotionEvent;
import android.view.View;

class MaskTouchListener implements View.OnTouchListener {
	final MaskPopupWindow popupWindow;

	MaskTouchListener(MaskPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popupWindow.dismiss();
		return true;
	}
}
