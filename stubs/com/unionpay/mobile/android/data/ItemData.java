package com.unionpay.mobile.android.data;

/** Stand-in for the UnionPay payment plug-in (not served): one line of a page, a name and its value. */
public class ItemData {
	public final String name;
	public final String value;

	public ItemData(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
