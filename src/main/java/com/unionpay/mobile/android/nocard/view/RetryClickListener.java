/*
 * Click handler that calls select again with the SelectionView's current getSelected value,
 * repeating the present choice.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class RetryClickListener implements View.OnClickListener {
	SelectionView owner;

	static {
		fixHelper.fixfunc(new int[] { 3628, 3629 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	RetryClickListener(SelectionView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.select(owner.getSelected());
	}
}
