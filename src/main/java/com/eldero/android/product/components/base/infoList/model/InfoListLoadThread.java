/*
 * Reads a channel's cached list from the local database on a background thread, so the UI thread
 * is not blocked. It hands InfoListDao the model's DbUtils and Handler, which the model exposes
 * through package-level accessors, so the results can be posted back as messages.
 */
package com.eldero.android.product.components.base.infoList.model;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.jni.ApiCallback;

/**
 * 后台读取指定类型列表的线程
 *
 */
class InfoListLoadThread extends Thread {

    String categoryId;
    InfoListModel model;

    static {
        fixHelper.fixfunc(new int[]{413, 414});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * 构造器
     *
     * @param model      数据模型
     * @param categoryId 请求获得哪个栏目的信息
     */
    InfoListLoadThread(InfoListModel model, String categoryId) {
        this.model = model;
        this.categoryId = categoryId;
    }

    /**
     * (non-Javadoc)
     *
     * @see Thread#run()
     */
    @Override
    public void run() {
        // Always asks for page 1 with the shared page size, whatever page the caller had in mind.
        new InfoListDao(null, InfoListModel.dbUtilsOf(model)).queryList(categoryId, InfoListModel.handlerOf(model), 1, ApiCallback.pageSize);
    }

}
