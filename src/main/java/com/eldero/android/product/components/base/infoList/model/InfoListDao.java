/*
 * Reads cached list entries from a local xUtils database. It can fetch one entry by its id, or one
 * page of a channel's entries. Each entry on the page is flagged read when a matching read record
 * exists. The page is not returned but handed back as a Handler message, so the caller gets its
 * result through its own message handling.
 */
package com.eldero.android.product.components.base.infoList.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目信息列表操作
 *
 */
public class InfoListDao {

    private Context context;
    /**
     * Supplied by the caller; every query in this class goes through it.
     */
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
    public InfoListEntity queryInfo(String infoId) {
        try {
            // Returns null both when no row matches and when the query throws, so a caller cannot
            // tell the two cases apart.
            return dbUtils.findFirst(Selector.from(InfoListEntity.class).where("infoid", "=", infoId));
        } catch (DbException e) {
            return null;
        }
    }

    /**
     * 查询列表
     *
     * @param channelId
     * @param handler
     */
    public void queryList(final String channelId, Handler handler, final int pageIndex, int pageSize) {
        ArrayList<InfoListEntity> list = new ArrayList<InfoListEntity>();
        try {
            // Rows are filtered on a null collectiontime and ordered by tid. pageIndex is 1-based:
            // page 3 with pageSize 20 skips 40 rows and reads rows 41 to 60.
            List<InfoListEntity> rows = dbUtils.findAll(Selector.from(InfoListEntity.class).where("resourceid", "=", channelId)
                    .and("collectiontime", "=", null).orderBy("tid").limit(pageSize).offset((pageIndex - 1) * pageSize));
            for (int i = 0; rows != null && i < rows.size(); i++) {
                // Each row costs one extra lookup by its infoId in the read table, and a found
                // record marks it read.
                rows.get(i).setRead(dbUtils.findById(InfoReadEntity.class, rows.get(i).getInfoId()) != null);
                list.add(rows.get(i));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Sent even when the query failed, in which case the list is empty; the list travels in
        // msg.obj.
        handler.sendMessage(handler.obtainMessage(InfoListModel.INFO_CACHE_LOADED, list));
    }

}
