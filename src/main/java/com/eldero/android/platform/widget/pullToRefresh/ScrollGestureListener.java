/*
 * A gesture listener whose onScroll reports whether a drag is mostly vertical; PushRefreshListView
 * uses that answer when deciding to intercept touches.
 */
package com.eldero.android.platform.widget.pullToRefresh;

import a.does.not.Exists2;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ali.fixHelper;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    //注册本地实现的方法
    static {
        fixHelper.fixfunc(new int[]{7650, 7651});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ScrollGestureListener() {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 竖直方向的滑动才算列表的
        return Math.abs(distanceY) >= Math.abs(distanceX);
    }
}
