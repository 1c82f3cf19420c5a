package com.unionpay.mobile.android.net;

/** Stand-in for the UnionPay payment plug-in (not served): a network request; no members are called. */
public class NetRequest {
}
