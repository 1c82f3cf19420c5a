package com.unionpay.mobile.android.theme;

/** Stand-in for the UnionPay payment plug-in (not served): a page style; no members are called. */
public class Style {
}
