/*
 * Handles taps on the tab fragment's back area. Inside a sliding-menu host it opens the left menu;
 * otherwise it finishes the hosting activity.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class BackClickListener implements View.OnClickListener {
    final ContactsTabFragment fragment;

    BackClickListener(ContactsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // initViews sets inSlideMenu from the activity's type before this listener is attached, so
        // the cast below matches when the flag is true.
        if (fragment.inSlideMenu) {
            ((SlideMenuActivity) fragment.getActivity()).showLeftMenu();
        } else {
            fragment.getActivity().finish();
        }
    }
}
