/*
 * Back-button listener that leaves the street view page through finishPage.
 */
package com.eldero.android.product.components.lbs.streetview;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
	final StreetViewFragment fragment;
	
	FinishClickListener(StreetViewFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		this.fragment.finishPage();
	}
	
}
