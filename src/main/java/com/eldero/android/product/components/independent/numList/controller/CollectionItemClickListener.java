/*
 * Opens the detail screen for a tapped starred contact. That contact's id and class name are
 * passed as the "cateid" and "title" extras.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.independent.numList.activity.ContactsDetailActivity;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final ContactsCollectionFragment fragment;

    CollectionItemClickListener(ContactsCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.contacts directly, which works because that same list backs
        // the adapter shown in the list view.
        String cateid = fragment.contacts.get(position).getId();
        String title = fragment.contacts.get(position).getClassname();
        Intent intent = new Intent(fragment.getActivity(), ContactsDetailActivity.class);
        intent.putExtra("cateid", cateid);
        intent.putExtra("title", title);
        fragment.startActivity(intent);
    }
}
