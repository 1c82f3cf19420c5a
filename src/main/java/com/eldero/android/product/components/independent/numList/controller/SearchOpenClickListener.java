/*
 * Opens the contacts search screen when the search button on the title bar is tapped, using the
 * fragment it was built with.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.independent.numList.activity.ContactsSearchActivity;

/**
 * 标题栏的搜索按钮：打开号码搜索
 */
class SearchOpenClickListener implements View.OnClickListener {
    final ContactsTabFragment fragment;

    SearchOpenClickListener(ContactsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's host activity is the Intent's context, so the fragment must still be
        // attached when the click arrives.
        fragment.startActivity(new Intent(fragment.getActivity(), ContactsSearchActivity.class));
    }
}
