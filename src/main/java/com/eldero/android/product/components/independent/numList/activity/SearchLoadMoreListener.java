/*
 * Fetches the next page of the current search. It sets loading so that SearchHandler appends
 * instead of replacing, moves pageNo forward, then reruns search with the static keyword.
 */
package com.eldero.android.product.components.independent.numList.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class SearchLoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {

     final ContactsSearchActivity activity;

     SearchLoadMoreListener(ContactsSearchActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onLoadMore() {
         activity.loading = true;
         activity.pageNo++;
         activity.search(ContactsSearchActivity.keyword);
     }
}
