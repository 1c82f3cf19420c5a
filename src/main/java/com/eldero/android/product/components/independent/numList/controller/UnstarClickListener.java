/*
 * Removes a contact's star. It deletes the database row whose id matches the contact at the
 * captured position, then drops that entry from the in-memory list and refreshes the adapter.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.view.View;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

class UnstarClickListener implements View.OnClickListener {
    final CollectionItemLongClickListener parent;
    final int position;

    UnstarClickListener(CollectionItemLongClickListener longClickListener, int position) {
        this.parent = longClickListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The delete runs first; if it throws, the in-memory list is left unchanged.
            parent.fragment.dbUtils.delete(ContactsSingleEntity.class, WhereBuilder.b(
                    "id", "=", parent.fragment.contacts.get(position).getId()
            ));
            MessageToast.getInstance().show("取消星标成功", parent.fragment.getActivity());
            // remove takes an int here, so it removes by index, and later entries shift down by
            // one.
            parent.fragment.contacts.remove(position);
            parent.fragment.adapter.notifyDataSetChanged();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Dismissal sits outside the try, so the dialog closes whether or not the delete
        // succeeded.
        parent.fragment.dialog.dismiss();
    }
}
