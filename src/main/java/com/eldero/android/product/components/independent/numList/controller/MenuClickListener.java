/*
 * Opens the right-hand sliding menu when the top button area is tapped, and does nothing when the
 * host activity is not a SlideMenuActivity.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class MenuClickListener implements View.OnClickListener {
    final ContactsTabFragment fragment;

    MenuClickListener(ContactsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof SlideMenuActivity) {
            ((SlideMenuActivity) fragment.getActivity()).showRightMenu();
        }
    }
}
