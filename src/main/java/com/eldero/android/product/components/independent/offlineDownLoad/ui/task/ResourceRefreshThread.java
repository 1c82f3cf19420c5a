/*
 * Resets every channel's offline state and deletes all articles, then deletes the offline files
 * folder, all on a background thread.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import android.content.Context;

import com.eldero.android.platform.util.FileUtils;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;

class ResourceRefreshThread extends Thread {
    final ResourceManager manager;
    final Context context;

    ResourceRefreshThread(ResourceManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        // Any exception is printed and swallowed, and no message tells the caller when the work is
        // done; if the file deletion fails, the database already reports nothing as downloaded.
        try {
            ResourceDao resourceDao = new ResourceDao(context);
            resourceDao.clearOfflineData();
            FileUtils fu = new FileUtils();
            fu.deleteRecursively(ApiCallback.offlineDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
