package com.unionpay.mobile.android.nocard.view;

/** Stand-in for the UnionPay payment plug-in (not served): marks a view that holds typefaces; no members are called. */
public interface TypefaceHolder {
}
