package com.unionpay.mobile.android.widgets;

/** Stand-in for the UnionPay payment plug-in (not served): a tip box; only its listener is used. */
public class TipView {
	public interface Listener {
		void onDestroy();
	}
}
