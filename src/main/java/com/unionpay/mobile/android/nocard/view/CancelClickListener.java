/*
 * Click handler that forwards every click to its SelectionView as select(-1); FirstClickListener
 * and SecondClickListener pass 0 and 1 instead.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class CancelClickListener implements View.OnClickListener {
	SelectionView owner;

	static {
		fixHelper.fixfunc(new int[] { 3704, 3705 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	CancelClickListener(SelectionView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.select(-1);
	}
}
