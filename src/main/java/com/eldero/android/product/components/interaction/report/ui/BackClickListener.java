/*
 * Handles the back button: inside a SlideMenuActivity it opens the left menu instead of leaving,
 * and in any other host it finishes the activity, so the fragment must be attached when clicked.
 */
package com.eldero.android.product.components.interaction.report.ui;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

/**
 * 返回按钮的点击事件
 */
class BackClickListener implements View.OnClickListener {
    final ReportFragment owner;

    BackClickListener(ReportFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        if (owner.getActivity() instanceof SlideMenuActivity) {
            ((SlideMenuActivity) owner.getActivity()).showLeftMenu();
        } else {
            owner.getActivity().finish();
        }
    }
}
