/*
 * Click handler for two SmsCodeView texts, chosen by the name given at construction. "resend"
 * calls onNext to request a new code; any other name (the back text uses "card") calls
 * onStepChanged(0) to return to the card page.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class TextClickListener implements View.OnClickListener {
	SmsCodeView owner;
	String name;

	static {
		fixHelper.fixfunc(new int[] { 3551, 3552 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	TextClickListener(SmsCodeView owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public final void onClick(View v) {
		// 重发验证码，或回到卡号页
		if ("resend".equals(name)) {
			owner.onNext();
		} else {
			owner.onStepChanged(0);
		}
	}
}
