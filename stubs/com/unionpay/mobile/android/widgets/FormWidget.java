package com.unionpay.mobile.android.widgets;

/** Stand-in for the UnionPay payment plug-in (not served): a form field; only its listener is used. */
public class FormWidget {
	public interface Listener {
		void onInputChanged(InputWidget view, String text);
	}
}
