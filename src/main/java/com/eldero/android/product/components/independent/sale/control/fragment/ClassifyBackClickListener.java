/*
 * The top-bar action: in slide-menu mode it toggles the host's left menu, otherwise it finishes
 * the host activity.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class ClassifyBackClickListener implements View.OnClickListener{
	final ShopClassifyFragment fragment;

	ClassifyBackClickListener(ShopClassifyFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// slideMenuMode is set in onCreateView from whether the host is a SlideMenuActivity, so
		// the cast below matches the host type.
		if(fragment.slideMenuMode){
			((SlideMenuActivity)fragment.getActivity()).toggleLeftMenu();
		}else {
			fragment.getActivity().finish();
		}
	}

}
