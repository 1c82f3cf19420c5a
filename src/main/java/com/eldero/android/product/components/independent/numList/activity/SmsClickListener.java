/*
 * Dismisses the activity's dialog and opens an SMS compose screen addressed to the number shown in
 * faxView.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmsClickListener implements View.OnClickListener {

     final ContactsDetailActivity activity;

     SmsClickListener(ContactsDetailActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         activity.dialog.dismiss();
         // ACTION_SENDTO with an smsto: URI goes to messaging apps. The number is taken as plain
         // text, for example smsto:12345.
         activity.startActivity(new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:"
                 + activity.faxView.getText().toString())));
     }
}
