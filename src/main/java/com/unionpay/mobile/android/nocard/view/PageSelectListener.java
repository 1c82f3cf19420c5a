/*
 * Selection callback that hands each chosen index to its SelectionView's showTab method;
 * IndexSelectListener does the same with mark.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

final class PageSelectListener implements SelectionView.OnSelectedListener {
	SelectionView owner;

	static {
		fixHelper.fixfunc(new int[] { 3900, 3901 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	PageSelectListener(SelectionView owner) {
		this.owner = owner;
	}

	@Override
	public final void onSelected(int index) {
		owner.showTab(index);
	}
}
