/*
 * Handles taps on the title bar's back area by asking the host activity to show its right-hand
 * menu, instead of leaving the fragment. The host must be a SlideMenuActivity, or the cast in
 * onClick throws ClassCastException.
 */
package com.eldero.android.product.components.base.list.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class ViewClickListener implements View.OnClickListener {
    InfoListFragment fragment;

    static {
        // 方法实现由热修复框架注册
        fixHelper.fixfunc(new int[]{938, 939});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ViewClickListener(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 返回：回到打开搜索的用户中心
     */
    @Override
    public void onClick(View view) {
        ((SlideMenuActivity) fragment.getActivity()).showRightMenu();
    }

}
