/*
 * Handles pull-to-refresh on the child-category list by posting DelayedRefreshTask to the static
 * refreshHandler 2000 ms later, instead of reloading at once.
 */
package com.eldero.android.product.components.independent.numList.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ChildListRefreshListener implements SingleLayoutListView.OnRefreshListener{
	final ContactsChildListActivity activity;
	ChildListRefreshListener(ContactsChildListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		// The task reaches the activity through this listener, so the shared handler only decides
		// the thread the reload runs on.
		ContactsChildListActivity.refreshHandler.postDelayed(new DelayedRefreshTask(this), 2000);
	}
}
