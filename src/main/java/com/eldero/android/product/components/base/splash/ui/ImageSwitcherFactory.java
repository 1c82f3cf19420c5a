/*
 * Supplies the views that SplashFragment's ImageSwitcher alternates between: each is an ImageView
 * that fills its parent and is center-cropped.
 */
package com.eldero.android.product.components.base.splash.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.ViewSwitcher;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ali.fixHelper;

class ImageSwitcherFactory implements ViewSwitcher.ViewFactory {
	SplashFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{4814, 4815});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ImageSwitcherFactory(SplashFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public View makeView() {
		// Needs the fragment attached, since getActivity provides the view's context.
		ImageView imageView = new ImageView(fragment.getActivity());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		return imageView;
	}
}
