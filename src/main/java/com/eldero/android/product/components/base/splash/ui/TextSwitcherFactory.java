/*
 * Supplies the caption views for SplashFragment's TextSwitcher: a centered TextView with white
 * text, created with the fragment's activity as context, which startCountdown fills with each
 * entity's text.
 */
package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.ViewSwitcher;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.ali.fixHelper;

class TextSwitcherFactory implements ViewSwitcher.ViewFactory {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4735, 4736});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	TextSwitcherFactory(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public View makeView() {
		TextView textView = new TextView(fragment.getActivity());
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		return textView;
	}
}
