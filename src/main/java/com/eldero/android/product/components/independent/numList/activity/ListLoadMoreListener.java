/*
 * Handles the list's load-more gesture by setting loading, moving pageNo forward one page and
 * asking the activity to load it.
 */
package com.eldero.android.product.components.independent.numList.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class ListLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {

     final ContactsListActivity activity;

     ListLoadMoreListener(ContactsListActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onLoadMore() {
         activity.loading = true;
         // pageNo is raised before loadData so the next page is requested. The handler lowers it
         // again if nothing comes back.
         activity.pageNo++;
         activity.loadData();
     }
}
