package com.unionpay.mobile.android.data;

/** Stand-in for the UnionPay payment plug-in (not served): a type its pages are handed; no members are called. */
public class ItemData {
}
