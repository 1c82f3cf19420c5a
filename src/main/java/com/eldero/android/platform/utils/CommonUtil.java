/*
 * Checks whether a subscription entity's resource id is in the local subscription list kept by
 * SubscribeManager.
 */
package com.eldero.android.platform.utils;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeManager;

/**
 * 通用判断
 */
public class CommonUtil {

    /** 该栏目是否已在本地的订阅列表中 */
    public static boolean listSubscribeIsContainObj(SubscribeEntity entity) {
        // A new SubscribeManager is built on each call with the app-wide context and a null second
        // argument. The entity must be non-null.
        return new SubscribeManager(AppConfig.appContext, null).isSubscribed(entity.getResourceId());
    }
}
