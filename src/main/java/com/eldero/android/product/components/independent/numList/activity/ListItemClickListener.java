/*
 * Opens ContactsDetailActivity for a tapped contacts-list row and passes that row's id and class
 * name as the extras cateid and title.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {

     final ContactsListActivity activity;

     ListItemClickListener(ContactsListActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // Positions are offset by one, so a tap at position 3 reads items.get(2).
         String cateid = activity.items.get(position - 1).getId();
         String title = activity.items.get(position - 1).getClassname();
         Intent intent = new Intent(activity, ContactsDetailActivity.class);
         intent.putExtra("cateid", cateid);
         intent.putExtra("title", title);
         activity.startActivity(intent);
     }
}
