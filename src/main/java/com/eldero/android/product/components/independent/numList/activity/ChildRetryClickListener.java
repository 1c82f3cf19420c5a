/*
 * Reloads the child-category list when the empty-state layout is tapped, going through loadData so
 * the spinner shows again while the list is empty.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.view.View;

class ChildRetryClickListener implements View.OnClickListener{
	final ContactsChildListActivity activity;
	ChildRetryClickListener(ContactsChildListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}
}
