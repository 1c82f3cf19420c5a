/*
 * Removes itself after the first global layout, then passes the bar's measured height to setHight,
 * because the height read in initViews may still be zero.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.view.ViewTreeObserver;

class FastScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ContactsCollectionFragment fragment;

    FastScrollLayoutListener(ContactsCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.alphabeticBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.alphabeticBar.setHight(fragment.alphabeticBar.getHeight());
    }
}
