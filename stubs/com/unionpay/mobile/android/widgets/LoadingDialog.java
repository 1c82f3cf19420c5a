package com.unionpay.mobile.android.widgets;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for the UnionPay payment plug-in (not served): the wait shown while a request runs. */
public class LoadingDialog extends ProgressDialog {
	public LoadingDialog(Context context) {
		super(context);
		setMessage("请稍候…");
		setCancelable(false);
	}
}
