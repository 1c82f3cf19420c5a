/*
 * Closes the child-category screen when its back area is tapped, so the user returns to the screen
 * below it.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.view.View;

class ChildBackClickListener implements View.OnClickListener{
	final ContactsChildListActivity activity;
	ChildBackClickListener(ContactsChildListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
