/*
 * When the search field's delete control clears the text, this empties the search results and
 * notifies the adapter so the list redraws empty.
 */
package com.eldero.android.product.components.independent.numList.activity;

import com.eldero.android.platform.mydefinedview.EditTextWithDelete;

class SearchClearListener implements EditTextWithDelete.OnClearListener {

     final ContactsSearchActivity activity;

     SearchClearListener(ContactsSearchActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClear() {
         activity.items.clear();
         activity.adapter.notifyDataSetChanged();
     }
}
