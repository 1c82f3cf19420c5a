/*
 * Handles a click by asking the owning fragment to reload from the first page. The clicked view is
 * ignored, so one instance can serve any number of views and every click restarts the list the
 * same way.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * InfoListAltFragment 点击监听器
 */
class ButtonClickListener implements View.OnClickListener {
    InfoListAltFragment owner;

    static {
        fixHelper.fixfunc(new int[]{1644, 1645});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ButtonClickListener(InfoListAltFragment owner) {
        this.owner = owner;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // 点击空白页重新加载
        owner.loadFirstPage();
    }

}
