/*
 * Click handler holding a name fixed at construction; each click calls its SelectionView's select
 * with that name rather than with an index.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class NamedClickListener implements View.OnClickListener {
	SelectionView owner;
	String name;

	static {
		fixHelper.fixfunc(new int[] { 3691, 3692 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	NamedClickListener(SelectionView owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public final void onClick(View v) {
		owner.select(name);
	}
}
