/*
 * Handles a click on the left cell of a TwoPicAdapter row. It builds an intent through
 * InfoListRouter from the adapter's activity, the bound entity and two empty strings, and starts
 * it from that activity. TwoPicAdapter creates a new instance on every bind.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

class LeftItemClickListener implements View.OnClickListener {
    final TwoPicAdapter adapter;
    final InfoListEntity entity;
    
    
    LeftItemClickListener(TwoPicAdapter adapter, InfoListEntity entity) {
        super();
        this.adapter = adapter;
        this.entity = entity;
    }


    @Override
    public void onClick(View v) {
        Intent tointent = InfoListRouter.buildIntent(adapter.activity, entity, "", ""); 
        adapter.activity.startActivity(tointent);
    }
}
