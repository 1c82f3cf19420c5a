/*
 * Runs a search when the search button is clicked. It hides the keyboard, stores the trimmed input
 * in the static keyword, then either searches or shows a toast.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.text.TextUtils;
import android.view.View;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;

class SearchClickListener implements View.OnClickListener {

     final ContactsSearchActivity activity;

     SearchClickListener(ContactsSearchActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         UiUtils.hideKeyboard(activity.searchInput, activity);
         // keyword is static so that SearchLoadMoreListener can repeat the same search for later
         // pages.
         ContactsSearchActivity.keyword = activity.searchInput.getText().toString().trim();
         // Empty or whitespace-only input shows a toast and sends no request.
         if (TextUtils.isEmpty(ContactsSearchActivity.keyword)) {
             MessageToast.getInstance().show("请输入有效关键字", activity);
         } else {
             activity.search(ContactsSearchActivity.keyword);
         }
     }
}
