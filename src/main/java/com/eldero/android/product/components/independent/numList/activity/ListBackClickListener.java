/*
 * Click handler that closes ContactsListActivity by calling finish, which returns to the previous
 * screen.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.view.View;

class ListBackClickListener implements View.OnClickListener {

     final ContactsListActivity activity;

     ListBackClickListener(ContactsListActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         activity.finish();
     }
}
