/*
 * Background thread that reads the cached child columns of one parent and posts them to the
 * manager's Handler. ColumnManager.loadColumns starts it after creating the database handle that
 * queryColumns needs.
 */
package com.eldero.android.product.components.base.column.model;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import java.util.ArrayList;

class ColumnLoadThread extends Thread {
    ColumnManager manager;
    String parentId;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{6382, 6383});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ColumnLoadThread(ColumnManager manager, String parentId) {
        this.manager = manager;
        this.parentId = parentId;
    }

    @Override
    public void run() {
        // Passing "" for the channel id skips the channelid filter. The list is never null because
        // queryColumns returns an empty list on any failure.
        ArrayList<ColumnEntity> columns = manager.queryColumns(parentId, "");
        // Posts what 0 with the list as obj. The handler then processes it on its own looper
        // thread instead of this one.
        ColumnManager.handlerOf(manager).obtainMessage(0, columns).sendToTarget();
    }
}
