package com.eldero.android.product.components.base.column.model;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

import java.util.ArrayList;

public class ColumnManager implements Callback {
    private Activity activity;
    private com.lidroid.xutils.DbUtils dbUtils;
    private Handler handler;
    private String columnKey;
    private String columnType;
    public static int state;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{6420, 6421, 6422, 6423, 6424, 6425, 6426});
        __clinit__();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static void __clinit__() {
        state = 0;
    }

    public ColumnManager(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public native void requestColumns(String id);

    @Override
    public native void onSuccess(Bundle result, int resquestCode);

    public native void saveColumn(String data);

    @Override
    public native void onError(Bundle error, int requestCode);

    public native ArrayList<ColumnEntity> queryColumns(String par_id, String channel_id);

    public native void loadColumns(String id);

}
