/*
 * Click handler for the time-limit text. That text is disabled while counting, so clicks reach
 * onRefresh only after timeout, which clears the card field and restarts the countdown.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class ResendClickListener implements View.OnClickListener {
	CardPayView owner;

	static {
		fixHelper.fixfunc(new int[] { 3611, 3612 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ResendClickListener(CardPayView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// 超时后重新开始
		owner.onRefresh();
	}
}
