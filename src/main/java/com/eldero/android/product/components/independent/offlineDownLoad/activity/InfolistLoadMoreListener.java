/*
 * Load-more callback for the list view: advances OfflineInfolist to the next page in load-more
 * mode and asks it to load.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class InfolistLoadMoreListener
  implements SingleLayoutListView.OnLoadMoreListener
{
  final OfflineInfolist infolist;

  InfolistLoadMoreListener(OfflineInfolist infolist)
  {
    this.infolist = infolist;
  }
  @Override
  public void onLoadMore()
  {
    // The two mode flags are set as opposites, and the page is bumped before loadData is called;
    // two pulls from page 1 request page 3.
    this.infolist.isLoadingMore = true;

    this.infolist.isRefresh = false;

      this.infolist.pageIndex = (1 + this.infolist.pageIndex);

    infolist.loadData();
  }
}
