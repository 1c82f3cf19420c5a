package com.unionpay.mobile.android.plugin;

import android.content.Context;

import com.unionpay.mobile.android.widgets.FormWidget;
import com.unionpay.mobile.android.widgets.InputWidget;

/** Stand-in for the UnionPay payment plug-in (not served): its card number field (digits, at most 19). */
public class PayPlugin extends InputWidget {
	public PayPlugin(Context context, FormWidget.Listener form) {
		super(context, form);
		setFilters(new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(19)});
	}
}
