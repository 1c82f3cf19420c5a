package com.eldero.android.product.components.base.column.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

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

    public native void fetchColumns(String lastversion, Handler handler, String sourcekey, String islogin);

}
