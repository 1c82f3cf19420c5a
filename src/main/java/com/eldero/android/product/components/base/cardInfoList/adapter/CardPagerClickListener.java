/*
 * Starts the screen that InfoListRouter builds for a carousel page: on click it asks for an intent
 * from the adapter's activity and the page's info entity and starts it for result with request
 * code 3, doing nothing when no intent comes back.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

class CardPagerClickListener implements android.view.View.OnClickListener {
    final CardPagerAdapter adapter;
    final InfoListEntity info;


    CardPagerClickListener(CardPagerAdapter cardpageradapter, InfoListEntity infolistentity) {
        super();
        adapter = cardpageradapter;
        info = infolistentity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = InfoListRouter.buildIntent(adapter.activity, info, "", "");
        if (intent != null) {
            adapter.activity.startActivityForResult(intent, 3);
        }
    }
}
