package com.unionpay.mobile.android.widgets;

/** Stand-in for the UnionPay payment plug-in (not served): a widget type its pages name; no members are called. */
public class LoadingDialog {
}
