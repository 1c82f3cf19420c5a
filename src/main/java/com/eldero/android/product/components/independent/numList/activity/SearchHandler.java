/*
 * Applies search replies and failures to ContactsSearchActivity. The loading flag tells a
 * load-more page apart from a new search.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;

import java.util.List;

class SearchHandler extends Handler {

     final ContactsSearchActivity activity;

     SearchHandler(ContactsSearchActivity activity) {
         this.activity = activity;
     }

     @Override
     public void handleMessage(Message msg) {
         switch (msg.what) {
             case 888:
                 @SuppressWarnings("unchecked")
                 List<ContactsSingleEntity> list = (List<ContactsSingleEntity>) msg.obj;
                 activity.showResults();
                 // When loading is set, the page came from load-more and is appended. Otherwise
                 // items is cleared first, so a new search replaces the old results.
                 if (activity.loading) {
                     activity.loading = false;
                 } else {
                     activity.items.clear();
                 }
                 activity.items.addAll(list);
                 activity.adapter.notifyDataSetChanged();
                 break;
             // Both 0 (an empty array) and 404 (a request error) clear loading and step pageNo
             // back, so the next load-more asks for the same page again.
             case 0:
                 activity.loading = false;
                 activity.pageNo--;
                 activity.showResults();
                 break;
             case 404:
                 activity.loading = false;
                 activity.pageNo--;
                 // Only the 404 case shows a failure toast.
                 MessageToast.getInstance().show("数据获取失败，请稍后重试", activity);
                 activity.showResults();
                 break;
         }

     }
}
