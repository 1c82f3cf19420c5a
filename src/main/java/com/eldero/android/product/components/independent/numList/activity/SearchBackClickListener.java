/*
 * Click handler that closes ContactsSearchActivity by calling finish, which returns to the
 * previous screen.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

     final ContactsSearchActivity activity;

     SearchBackClickListener(ContactsSearchActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         activity.finish();
     }
}
