/*
 * Reads one page of a resource package's articles off the main thread and posts it to the
 * manager's handler as message 123 with the ArrayList as obj; an empty page arrives as an empty
 * list.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import android.os.Message;

import com.eldero.android.product.components.independent.offlineDownLoad.db.OfflineTaskDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;

import java.util.ArrayList;

class ResourceQueryThread extends Thread {
    final ResourceManager manager;
    final String url;
    final int pageIndex;
    final int pageSize;

    ResourceQueryThread(ResourceManager manager, String url, int pageIndex, int pageSize) {
        this.manager = manager;
        this.url = url;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        ArrayList<DownloadItem> page = new ArrayList<DownloadItem>();
        OfflineTaskDao dao = new OfflineTaskDao(manager.activity);
        // url is the resourceid, and pageIndex is 1-based as queryArticles expects.
        page = dao.queryArticles(url, pageIndex, pageSize);
        Message msg = new Message();
        msg.what = 123;
        msg.obj = page;
        manager.handler.sendMessage(msg);
    }
}
