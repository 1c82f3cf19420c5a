package com.unionpay.mobile.android.plugin;

/** Stand-in for the UnionPay payment plug-in (not served): a type its card page names; no members are called. */
public class PayPlugin {
}
