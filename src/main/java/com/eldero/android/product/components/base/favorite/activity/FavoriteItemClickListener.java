/*
 * Opens the detail screen for a tapped favorite and records which list entry was tapped, so
 * FavoriteListActivity can update that entry when the detail screen returns its result.
 */
package com.eldero.android.product.components.base.favorite.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.InfoListRouter;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteListActivity activity;

    FavoriteItemClickListener(FavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long index) {
        // Row positions are shifted down by one, so row 1 maps to infoList index 0.
        activity.clickedPosition = position-1;
        Intent intent = InfoListRouter.buildIntent(activity, activity.infoList.get(activity.clickedPosition), "", "");
        if (intent != null) {
            activity.startActivityForResult(intent, 3);
        }
    }
}
