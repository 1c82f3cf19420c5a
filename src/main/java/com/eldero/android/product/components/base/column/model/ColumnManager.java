/*
 * Fetches the child columns of one parent id, caches them in the local "resource" table and hands
 * the cached rows to a caller-supplied Handler. requestColumns stores the key, opens the database
 * and sends a GET request; HttpExecutor then calls onSuccess or onError on this object. onSuccess
 * replaces the cached rows and reloads them, and onError shows a toast and reloads whatever is
 * already cached. Both paths end in loadColumns, whose ColumnLoadThread posts a what-0 message
 * carrying the list. The fields columnKey and dbUtils are shared between these steps, so
 * saveColumn and queryColumns rely on requestColumns or loadColumns having set them first.
 */
package com.eldero.android.product.components.base.column.model;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

import java.util.ArrayList;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.NativeApi;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import java.lang.reflect.Field;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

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

    // 供同包的读取线程访问私有字段
    static Handler handlerOf(ColumnManager manager) {
        return manager.handler;
    }

    public ColumnManager(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void requestColumns(String id) {
        // 向服务器请求下级栏目，结果存入 resource 表后读出交给handler
        columnKey = id;
        // The handle is created here because saveColumn writes through it when the response
        // arrives later.
        dbUtils = DbUtils.create(activity, "jmportal.db", 3, null);
        // Request code 0. The reply comes back through onSuccess or onError on this same object.
        HttpExecutor.get(NativeApi.getInstance().getColumnsUrl(id), 0, this);
    }

    @Override
    public void onSuccess(Bundle result, int resquestCode) {
        // Saving must finish before loadColumns so the thread reads the fresh rows. If saveColumn
        // bails out on a server error, the old cache is shown instead.
        saveColumn(result.getString(AppConfig.jsonBackTag));
        loadColumns(columnKey);
    }

    public void saveColumn(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // A non-null "modecode" marks a server-side error. Its message is toasted and nothing
            // is deleted or written, so the existing cache is kept.
            if (!json.isNull("modecode")) {
                MessageToast.getInstance().show(json.optString("message"), activity);
                return;
            }
            // JSON 的键是 ColumnEntity 的列名
            JSONArray items = json.getJSONArray("resource");
            ArrayList<ColumnEntity> columns = new ArrayList<ColumnEntity>();
            for (int i = 0; i < items.length(); i++) {
                ColumnEntity column = new ColumnEntity();
                // Walks every declared field and uses each @Column name as the JSON key. int
                // fields take optInt and all others take optString; fields without @Column, such
                // as id, are skipped. For example, {"resourcename":"News","orderid":"3"} gives
                // resourceName "News", orderid 3, and "" or 0 for every absent key.
                for (Field field : ColumnEntity.class.getDeclaredFields()) {
                    Column name = field.getAnnotation(Column.class);
                    if (name != null) {
                        field.setAccessible(true);
                        field.set(column, field.getType() == int.class ? (Object) items.getJSONObject(i).optInt(name.column())
                                : items.getJSONObject(i).optString(name.column()));
                    }
                }
                columns.add(column);
            }
            // Deleting the parent's old rows first stops repeated requests from piling up
            // duplicates. If parsing threw earlier, control never reaches this point, so nothing
            // is deleted.
            dbUtils.delete(ColumnEntity.class, WhereBuilder.b("parid", "=", columnKey));
            dbUtils.saveAll(columns);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Bundle error, int requestCode) {
        // 请求失败：显示缓存的栏目
        String errorCode = error.getString(AppConfig.jsonBackTag);
        if (AppConfig.badNetworkTag.equals(errorCode)) {
            MessageToast.getInstance().show(activity.getString(R.string.bad_net), activity);
        } else {
            MessageToast.getInstance().show(activity.getString(R.string.server_error), activity);
        }
        // Falls back to the cached rows for the same key, so the handler still receives a what-0
        // message after a network failure.
        loadColumns(columnKey);
    }

    /**
     * Builds "parid = par_id", adds "channelid = channel_id" when the id is non-empty, and orders
     * by orderid. It returns an empty list when the query yields null or throws. If dbUtils was
     * never created, the resulting exception is also caught here.
     */
    public ArrayList<ColumnEntity> queryColumns(String par_id, String channel_id) {
        ArrayList<ColumnEntity> columns = new ArrayList<ColumnEntity>();
        try {
            Selector selector = Selector.from(ColumnEntity.class).where("parid", "=", par_id);
            if (channel_id != null && channel_id.length() > 0) {
                selector = selector.and("channelid", "=", channel_id);
            }
            List<ColumnEntity> list = dbUtils.findAll(selector.orderBy("orderid"));
            if (list != null) {
                columns.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return columns;
    }

    public void loadColumns(String id) {
        // 在后台线程读取缓存的栏目
        columnKey = id;
        // The handle is recreated here because this method can be called directly, without
        // requestColumns running first.
        dbUtils = DbUtils.create(activity, "jmportal.db", 3, null);
        // The query runs on the new thread, and the result reaches the caller only through the
        // Handler.
        new ColumnLoadThread(this, id).start();
    }

}
