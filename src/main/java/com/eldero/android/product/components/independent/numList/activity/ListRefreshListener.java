/*
 * Handles pull-to-refresh on the contacts list by scheduling a RefreshTask on the activity's
 * static listHandler.
 */
package com.eldero.android.product.components.independent.numList.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ListRefreshListener implements SingleLayoutListView.OnRefreshListener {

     final ContactsListActivity activity;

     ListRefreshListener(ContactsListActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onRefresh() {
         // After 2000 ms the task ends the refresh indicator. No data is reloaded here.
         ContactsListActivity.listHandler.postDelayed(new RefreshTask(this), 2000);
     }

}
