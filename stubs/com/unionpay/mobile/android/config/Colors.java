package com.unionpay.mobile.android.config;

/** Stand-in for the UnionPay payment plug-in (not served): the text colours its pages use. */
public final class Colors {
	public static final int textNormal = 0xff333333;
	public static final int textPressed = 0xff999999;
	public static final int textDisabled = 0xffcccccc;
}
