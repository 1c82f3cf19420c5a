package com.unionpay.mobile.android.nocard.view;

/** Stand-in for the UnionPay payment plug-in (not served): the selection page its listeners belong to. */
public class SelectionView {
	public interface OnSelectedListener {
		void onSelected(int index);
	}
}
