/*
 * Receives message 123 on the activity's looper, installs the delivered list as the activity's
 * favorites and redraws it; other message codes get only Handler's default handling.
 */
package com.eldero.android.product.components.base.favorite.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

class FavoriteListHandler extends Handler {

    final FavoriteListActivity activity;

    FavoriteListHandler(FavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 123：收藏数据加载完成
        if (msg.what == 123) {
            // Unchecked cast, so msg.obj must be an ArrayList of InfoListEntity.
            activity.infoList = (ArrayList<InfoListEntity>) msg.obj;
            activity.refreshList();
        }
        super.handleMessage(msg);
    }
}
