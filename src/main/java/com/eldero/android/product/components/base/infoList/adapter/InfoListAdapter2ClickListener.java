/*
 * Opens the detail screen for one InfoListAdapter2 item: on click it asks InfoListRouter for an
 * intent built from the adapter's activity, the entity and two empty strings, and starts that
 * intent from the same activity.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.content.Intent;
import android.view.View;

import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

class InfoListAdapter2ClickListener implements View.OnClickListener {
    final InfoListAdapter2 adapter;
    final InfoListEntity entity;
    
    
    InfoListAdapter2ClickListener(InfoListAdapter2 adapter, InfoListEntity entity) {
        super();
        this.adapter = adapter;
        this.entity = entity;
    }


    @Override
    public void onClick(View v) {
        // Taps that UiUtils.isFastClick flags are dropped before any intent is built.
        if (UiUtils.isFastClick()) {
            return;
        }
        Intent tointent = InfoListRouter.buildIntent(adapter.activity, entity, "", "");
        // buildIntent can return null, and then nothing starts.
        if (null != tointent) {
            adapter.activity.startActivity(tointent);
        }
    }
}
