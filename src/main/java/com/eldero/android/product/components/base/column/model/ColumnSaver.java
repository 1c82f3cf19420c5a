/*
 * Thin entry point that forwards a column fetch for sourcekey to a fresh ColumnManager, whose
 * result reaches the given handler as a what-0 message with the list of cached columns.
 */
package com.eldero.android.product.components.base.column.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import android.app.Activity;

public class ColumnSaver {
    private Context context;
    private com.lidroid.xutils.DbUtils dbUtils;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{6359, 6360});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public ColumnSaver(Context context, com.lidroid.xutils.DbUtils dbUtils) {
        this.context = context;
        this.dbUtils = dbUtils;
    }

    public void fetchColumns(String lastversion, Handler handler, String sourcekey, String islogin) {
        // 由栏目管理向服务器取 sourcekey 的下级栏目，存入本地后交给handler
        new ColumnManager((Activity) context, handler).requestColumns(sourcekey);
    }

}
