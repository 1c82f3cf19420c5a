/*
 * Starts Baidu route planning from one named point to another. The planning result goes to a
 * NavStartListener, which reads this helper's activity to open BNavigatorActivity.
 */
package com.eldero.android.product.components.independent.smartbus.util;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;

import com.ali.fixHelper;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.routeplan.RoutePlanParams;

/**
 * 百度导航
 */
public class BaiduNaviHelper {

    private Activity activity;

    // 绑定本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{7546, 7547});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Static accessor that NavStartListener uses to reach the private activity field.
     */
    static Activity activityOf(BaiduNaviHelper helper) {
        return helper.activity;
    }

    public BaiduNaviHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 开始导航
     */
    public void launchNavigation(String startPointName, LatLng startPoint, String endPointName, LatLng endPoint) {
        // Reads latitude and longitude from both LatLng arguments, so neither may be null. Plans
        // for minimum time with online-priority strategy.
        BaiduNaviManager.getInstance().launchNavigator(activity, startPoint.latitude, startPoint.longitude, startPointName,
                endPoint.latitude, endPoint.longitude, endPointName, RoutePlanParams.NE_RoutePlan_Mode.ROUTE_PLAN_MOD_MIN_TIME,
                true, BaiduNaviManager.STRATEGY_FORCE_ONLINE_PRIORITY, new NavStartListener(this));
    }
}
