/*
 * Saves one resource package's article list from a JSON array string into the info table on its
 * own thread. Each thread remembers the thread built just before it and waits for it after saving,
 * so when the thread whose pageIndex is pageSize minus one ends its join, every earlier thread has
 * finished too, and only that thread sends message 999.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.independent.offlineDownLoad.db.OfflineTaskDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DownloadThread extends Thread {
    String url;
    int pageIndex;
    int pageSize;
    Handler handler;
    DownloadTask task;
    /** 前一个资源包的解析线程 */
    private Thread previous;
    /**
     * Most recently constructed thread, shared by all instances; each new thread reads it as its
     * predecessor and then replaces it.
     */
    private static Thread lastStarted;

    static {
        fixHelper.fixfunc(new int[]{7522, 7523});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DownloadThread(DownloadTask task, String url, int pageIndex,
                   int pageSize, Handler handler) {
        this.task = task;
        this.url = url;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.handler = handler;
        previous = lastStarted;
        lastStarted = this;
    }

    // 文章列表存进数据库；最后一个资源包解析完、前面的也都解析完时通知全部完成（999）
    @Override
    public void run() {
        OfflineTaskDao dao = new OfflineTaskDao(BaseActivity.appContext);
        try {
            JSONArray list = new JSONArray(url);
            for (int i = 0; i < list.length(); i++) {
                JSONObject json = list.getJSONObject(i);
                DownloadItem item = new DownloadItem();
                item.setId(json.optString("titleid"));
                item.setProgress(json.optString("resourceid"));
                item.setTitle(json.optString("titletext"));
                item.setMirror(json.optString("author"));
                item.setVersion(json.optString("time"));
                item.setFileName(json.optString("titlesubtext"));
                dao.saveArticle(item);
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop; articles saved before it remain, and the join and
            // final message still happen.
            e.printStackTrace();
        }
        try {
            if (previous != null) {
                previous.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Drops the reference so earlier finished threads are no longer reachable through this
        // one.
        previous = null;
        // Example with pageSize 3: threads 0, 1 and 2 are built in that order; thread 2 joins 1,
        // which joined 0, and only thread 2 meets 2 + 1 == 3. Indices must run from 0 to pageSize
        // minus 1 for the message to go out.
        if (pageIndex + 1 == pageSize) {
            handler.sendEmptyMessage(999);
        }
    }
}
