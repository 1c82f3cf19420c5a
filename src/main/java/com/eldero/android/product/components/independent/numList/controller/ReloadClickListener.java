/*
 * Reloads the starred list from the database when the no-data view is tapped.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final ContactsCollectionFragment fragment;

    ReloadClickListener(ContactsCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadData();
    }
}
