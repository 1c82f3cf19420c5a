/*
 * Returns from the change-password screen when its back control is clicked, by handing off to the
 * activity's normal back handling.
 */
package com.eldero.android.product.components.base.user.activity;

import android.view.View;

class UserCommonUpdatePassBackListener implements View.OnClickListener {
	
	final UserCommonUpdatePass activity;
	
	UserCommonUpdatePassBackListener(UserCommonUpdatePass activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
