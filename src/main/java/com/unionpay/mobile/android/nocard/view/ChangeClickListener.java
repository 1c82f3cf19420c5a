/*
 * Click handler for the clear link: it calls onRefresh on the card page, which empties the card
 * field, restarts the countdown, hides the keyboard and updates the next button.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class ChangeClickListener implements View.OnClickListener {
	CardPayView owner;

	static {
		fixHelper.fixfunc(new int[] { 3472, 3473 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ChangeClickListener(CardPayView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.onRefresh();
	}
}
