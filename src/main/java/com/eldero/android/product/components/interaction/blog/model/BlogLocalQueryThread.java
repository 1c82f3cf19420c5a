/*
 * Reads up to one page of cached posts for a resource id on its own thread, newest first, and
 * posts them to the model's handler as message 123.
 */
package com.eldero.android.product.components.interaction.blog.model;

import android.os.Message;

import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存查询
 */
class BlogLocalQueryThread extends Thread {
	/** Model*/
    final BlogModel model;
    /** 服务项id*/
    final String resId;

    BlogLocalQueryThread(BlogModel model, String resId) {
        this.model = model;
        this.resId = resId;
    }

    @Override
    public void run() {
        ArrayList<BlogEntity> datas = new ArrayList<BlogEntity>();
        try {
            // In xUtils, orderBy with true sorts descending, and limit caps the rows at
            // ApiCallback.pageSize.
            List<BlogEntity> dbDatas = model.dbManager.findAll(Selector.from(BlogEntity.class).where("weiboresid", "=", resId)
                    .orderBy("weibotime",true).limit(ApiCallback.pageSize));
            if (dbDatas != null && dbDatas.size() > 0) {
                datas = (ArrayList<BlogEntity>) dbDatas;
            }
        } catch (com.lidroid.xutils.exception.DbException e) {
            e.printStackTrace();
        }
        // A failed or empty query still sends 123 with an empty list, because the handler wires
        // the list listeners only on that message.
        Message msg = new Message();
        msg.what = 123;
        msg.obj = datas;
        model.handler.sendMessage(msg);
    }
}
