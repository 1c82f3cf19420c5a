/*
 * Opens the screen for a tapped top-level category. The activity is chosen by the category's type,
 * and its name and id go in as "title" and "cateid".
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.numList.activity.ContactsChildListActivity;
import com.eldero.android.product.components.independent.numList.activity.ContactsListActivity;
import com.eldero.android.product.components.independent.numList.model.ContactsCategoryEntity;

class MainGridItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsMainFragment fragment;

    MainGridItemClickListener(ContactsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String type = fragment.contacts.get(position).getType();
        Intent intent = new Intent();
        // Only the string "1" selects ContactsChildListActivity; every other type, including null,
        // goes to ContactsListActivity. Putting the constant first keeps a null type from
        // throwing.
        if ("1".equals(type)) {
            intent.setClass(fragment.getActivity(), ContactsChildListActivity.class);
        } else {
            intent.setClass(fragment.getActivity(), ContactsListActivity.class);
        }
        intent.putExtra("title", fragment.contacts.get(position).getName());
        intent.putExtra("cateid", fragment.contacts.get(position).getId());
        fragment.startActivity(intent);
    }
}
