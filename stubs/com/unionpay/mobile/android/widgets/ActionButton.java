package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.widget.Button;

/** Stand-in for the UnionPay payment plug-in (not served): a page's button. */
public class ActionButton extends Button {
	public ActionButton(Context context) {
		super(context);
	}
}
