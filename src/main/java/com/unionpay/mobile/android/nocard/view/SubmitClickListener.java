/*
 * Click handler for the card page's next button; every click goes to onNext, which returns at once
 * while loading or while the input is invalid.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class SubmitClickListener implements View.OnClickListener {
	CardPayView owner;

	static {
		fixHelper.fixfunc(new int[] { 3626, 3627 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	SubmitClickListener(CardPayView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.onNext();
	}
}
