/*
 * Reads the locally stored InfoListEntity rows of one resource id, sorted by orderid, from the
 * same "jmportal.db" file (version 3) the column cache uses. Each call opens its own DbUtils
 * handle, and the method returns an empty list when the query yields null or throws DbException.
 */
package com.eldero.android.product.components.base.list.data;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

public class InfoListDao {

    private Context context;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{1747, 1748});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public InfoListDao(Context context) {
        this.context = context;
    }


    /**
     * 数据库中某栏目的信息（不含收藏），按排序号
     */
    public ArrayList<InfoListEntity> queryInfoList(String channel_id) {
        ArrayList<InfoListEntity> infoList = new ArrayList<InfoListEntity>();
        try {
            // Besides resourceid, the query also requires collectiontime to match null. There is
            // no paging, so all matching rows are returned in one call.
            List<InfoListEntity> list = DbUtils.create(context, "jmportal.db", 3, null).findAll(Selector.from(InfoListEntity.class)
                    .where("resourceid", "=", channel_id).and("collectiontime", "=", null).orderBy("orderid"));
            if (list != null) {
                infoList.addAll(list);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return infoList;
    }

}
