/*
 * Main-thread callback target for OfflineInfolist: a message with what 123 carries a freshly
 * loaded list, ends both pull indicators and triggers updateList.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * The no-argument Handler constructor binds to the constructing thread's looper, so it must be
 * built on the main thread because handleMessage touches views.
 */
class InfolistHandler extends Handler {
  final OfflineInfolist infolist;

  InfolistHandler(OfflineInfolist infolist)
  {
    super();
      this.infolist = infolist;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      case 123:

        this.infolist.listView.setLoadFailed(false);

          this.infolist.listView.onRefreshComplete();

          this.infolist.listView.onLoadMoreComplete();

          // msg.obj must be an ArrayList; it replaces tempList before updateList runs, and any
          // other what value is ignored.
          this.infolist.tempList = (ArrayList)msg.obj;

          this.infolist.updateList();
        break;
    }
  }
}
