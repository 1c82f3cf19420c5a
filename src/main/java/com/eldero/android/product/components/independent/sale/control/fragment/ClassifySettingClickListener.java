/*
 * Opens the host activity's right menu when the settings area is clicked.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class ClassifySettingClickListener implements View.OnClickListener{
	final ShopClassifyFragment fragment;

	ClassifySettingClickListener(ShopClassifyFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Outside a SlideMenuActivity the click does nothing, which also prevents a failed cast.
		if(fragment.getActivity() instanceof SlideMenuActivity)
			((SlideMenuActivity)fragment.getActivity()).toggleRightMenu();
	}

}
