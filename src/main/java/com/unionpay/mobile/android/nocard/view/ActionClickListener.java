/*
 * Click handler for the SMS page's pay button: each click reads the text of the view tagged
 * "input" in its SmsCodeView and passes it to onCode, which decides whether to pay.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.widget.EditText;

final class ActionClickListener implements View.OnClickListener {
	SmsCodeView owner;

	static {
		fixHelper.fixfunc(new int[] { 3521, 3522 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ActionClickListener(SmsCodeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// 确认支付
		owner.onCode(((EditText) owner.findViewWithTag("input")).getText().toString());
	}
}
