/*
 * Opens the right-hand sliding menu when the host activity is a SlideMenuActivity; in any other
 * host the click does nothing.
 */
package com.eldero.android.product.components.interaction.report.ui;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

/**
 * 菜单点击事件
 */
class MenuClickListener implements View.OnClickListener {
    final ReportFragment owner;

    MenuClickListener(ReportFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.getActivity() instanceof SlideMenuActivity) {
            ((SlideMenuActivity) owner.getActivity()).showRightMenu();
        }
    }
}
