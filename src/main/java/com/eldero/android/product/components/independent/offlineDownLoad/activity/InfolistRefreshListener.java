/*
 * Pull-to-refresh callback: puts OfflineInfolist back on page 1 in refresh mode and reloads.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class InfolistRefreshListener
  implements SingleLayoutListView.OnRefreshListener
{
  final OfflineInfolist infolist;

  InfolistRefreshListener(OfflineInfolist infolist)
  {
    this.infolist = infolist;
  }
  @Override
  public void onRefresh()
  {
    // Flags and page are set before loadData runs, so that call starts from the first page.
    this.infolist.isRefresh = true;

    this.infolist.isLoadingMore = false;

    this.infolist.pageIndex = 1;

    infolist.loadData();
  }
}
