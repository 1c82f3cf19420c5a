/*
 * Click handler bound to the card page's back text; every click goes to CardPayView.onBack, which
 * stops the countdown and then asks whether to give up the payment.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class BackClickListener implements View.OnClickListener {
	CardPayView owner;

	static {
		fixHelper.fixfunc(new int[] { 3567, 3568 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	BackClickListener(CardPayView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.onBack();
	}
}
