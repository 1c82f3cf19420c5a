/*
 * Reloads the category grid when the no-data view is tapped, starting a new load task on each tap.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.view.View;

class MainReloadClickListener implements View.OnClickListener {
    final ContactsMainFragment fragment;

    MainReloadClickListener(ContactsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
