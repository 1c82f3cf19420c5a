/*
 * Opens a splash image's link. On a click it reads the link that SplashFragment stored as the
 * view's tag, leaves the splash through the host SplashActivity, and starts a view intent for that
 * URI.
 */
package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import android.content.Intent;
import android.net.Uri;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.activity.SplashActivity;

class EnterClickListener implements View.OnClickListener {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4573, 4574});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	EnterClickListener(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String link = (String) v.getTag();
		// An empty tag, set when no entity matches the image, makes the click do nothing.
		if (link != null && link.length() > 0) {
			((SplashActivity) fragment.getActivity()).jumpToMain();
			fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		}
	}
}
