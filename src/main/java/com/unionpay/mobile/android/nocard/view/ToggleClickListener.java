/*
 * Click handler for the agreement box that keeps its own checked flag and flips it on each click.
 * The next button is enabled only when the flag is true and the page's isValid also passes.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

final class ToggleClickListener implements View.OnClickListener {
	boolean checked;
	BaseNoCardView owner;

	static {
		fixHelper.fixfunc(new int[] { 7220, 7221 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ToggleClickListener(BaseNoCardView owner, boolean checked) {
		this.owner = owner;
		this.checked = checked;
	}

	@Override
	public final void onClick(View v) {
		// 同意协议后才能下一步
		checked = !checked;
		owner.setButtonEnabled("next", checked && owner.isValid());
	}
}
