/*
 * Selection callback that hands each chosen index to its SelectionView's mark method;
 * PageSelectListener does the same with showTab.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

final class IndexSelectListener implements SelectionView.OnSelectedListener {
	SelectionView owner;

	static {
		fixHelper.fixfunc(new int[] { 3675, 3676 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	IndexSelectListener(SelectionView owner) {
		this.owner = owner;
	}

	@Override
	public final void onSelected(int index) {
		owner.mark(index);
	}
}
