package com.eldero.android.product.components.base.infoList.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

/**
 * 栏目信息列表操作
 *
 */
public class InfoListDao {

    private Context context;
    private com.lidroid.xutils.DbUtils dbUtils; // 数据库操作对象

    static {
        fixHelper.fixfunc(new int[]{568, 569, 570});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public InfoListDao(Context context, com.lidroid.xutils.DbUtils db) {
        this.context = context;
        this.dbUtils = db;
    }

    /**
     * 查询信息
     *
     * @param infoId 要查询的列表条目编号
     */
    public native InfoListEntity queryInfo(String infoId);

    /**
     * 查询列表
     *
     * @param channelId
     * @param handler
     */
    public native void queryList(final String channelId, Handler handler, final int pageIndex, int pageSize);

}
