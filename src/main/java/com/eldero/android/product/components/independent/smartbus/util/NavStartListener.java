/*
 * Receives Baidu route-planning callbacks for BaiduNaviHelper. Once a route is ready, it opens
 * BNavigatorActivity from the helper's activity.
 */
package com.eldero.android.product.components.independent.smartbus.util;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.baidu.navisdk.BaiduNaviManager;

class NavStartListener implements BaiduNaviManager.OnStartNavigationListener {

    BaiduNaviHelper helper;

    // 绑定本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{7398, 7399, 7400});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    NavStartListener(BaiduNaviHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onJumpToDownloader() {
    }

    @Override
    public void onJumpToNavigator(Bundle bundle) {
        // 路线规划好后进入导航界面
        Intent intent = new Intent(BaiduNaviHelper.activityOf(helper), BNavigatorActivity.class);
        // Copies the planner's bundle into the intent; BNavigatorActivity.onCreate passes these
        // extras to BNavigator.init.
        intent.putExtras(bundle);
        BaiduNaviHelper.activityOf(helper).startActivity(intent);
    }
}
