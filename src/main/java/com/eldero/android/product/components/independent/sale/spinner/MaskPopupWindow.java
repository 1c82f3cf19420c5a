/*
 * Full-screen popup that dims whatever lies under it with a translucent black layer and closes on
 * the first touch it receives.
 */
package com.eldero.android.product.components.independent.sale.spinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.eldero.android.R;

public class MaskPopupWindow extends PopupWindow {
	private Context context;
	private View contentView;

	public MaskPopupWindow(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.sale_popwindowback, null);
		setContentView(contentView);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// ARGB 0x26000000 is black at alpha 0x26 out of 0xFF, roughly 15% opacity.
		ColorDrawable cd = new ColorDrawable(0x26000000); // 半透明背景
		setBackgroundDrawable(cd);

		// Any touch on the content, not only outside it, dismisses the window through
		// MaskTouchListener.
		contentView.setOnTouchListener(new MaskTouchListener(this));
	}
}
