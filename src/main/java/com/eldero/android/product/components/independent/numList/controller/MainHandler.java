/*
 * Applies the outcome of a category load to ContactsMainFragment on the thread whose looper it was
 * created on, the main thread in initAdapter.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.numList.model.ContactsCategoryEntity;

import java.util.List;

class MainHandler extends Handler {
    final ContactsMainFragment fragment;

    MainHandler(ContactsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 0 and 404 only hide the spinner and update the empty view; any other code is
            // ignored.
            case 0:
                fragment.updateViewVisibility();
                break;
            // Code 888 carries the category list in msg.obj. The list is refilled in place so the
            // grid adapter keeps the same backing object.
            case 888:
                List<ContactsCategoryEntity> categories = (List<ContactsCategoryEntity>) msg.obj;
                fragment.updateViewVisibility();
                fragment.contacts.clear();
                fragment.contacts.addAll(categories);
                fragment.gridAdapter.notifyDataSetChanged();
                break;
            case 404:
                fragment.updateViewVisibility();
                break;
        }
    }
}
