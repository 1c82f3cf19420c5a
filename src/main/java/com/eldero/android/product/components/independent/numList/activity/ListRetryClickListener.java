/*
 * Click handler that asks ContactsListActivity to load data again for its current pageNo, without
 * changing the page.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener {

     final ContactsListActivity activity;

     ListRetryClickListener(ContactsListActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         activity.loadData();
     }
}
