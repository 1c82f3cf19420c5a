/*
 * Handles result messages for ContactsListActivity on the handler's looper thread, and updates the
 * activity's view, pageNo, items and adapter.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;

import java.util.List;

class ListHandler extends Handler {

     final ContactsListActivity activity;

     ListHandler(ContactsListActivity activity) {
         this.activity = activity;
     }

     @Override
     public void handleMessage(Message msg) {
         switch (msg.what) {
             // what 888 carries the list that a network listener filled. Its entries are appended
             // to items, so earlier pages stay.
             case 888:
                 @SuppressWarnings("unchecked")
                 List<ContactsSingleEntity> list = (List<ContactsSingleEntity>) msg.obj;
                 activity.updateView();
                 activity.items.addAll(list);
                 activity.adapter.notifyDataSetChanged();
                 break;
             // For 0 (an empty array) and 404 (a request error), pageNo steps back so the same
             // page can be requested again.
             case 0:
                 activity.pageNo--;
                 activity.updateView();
                 break;
             case 404:
                 activity.pageNo--;
                 activity.updateView();
                 break;
         }
     }
}
