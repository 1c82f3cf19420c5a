/*
 * Opens a tapped subscription in WrapFragmentActivity. Its fields are copied into a ColumnEntity,
 * which is sent as an extra with from set to classify; this activity is not finished, so it stays
 * underneath.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;

class SubscribeMyItemClickListener implements AdapterView.OnItemClickListener
{
    final SubscribeMyListActivity activity;

    SubscribeMyItemClickListener(SubscribeMyListActivity activity)
    {
        this.activity =activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // List positions run one ahead of indexes in entities, so position 3 reads
        // entities.get(2).
        SubscribeEntity sEntity = activity.entities.get(position - 1);
        ColumnEntity entity = new ColumnEntity();
        entity.setResourceId(sEntity.getResourceId());
        entity.setResourceName(sEntity.getResourceName());
        entity.setResourceType(sEntity.getResourceType());
        entity.setCommonType(sEntity.getCommonType());
        entity.setHudongType(sEntity.getHudongType());
        entity.setHudongUrl(sEntity.getHudongUrl());
        entity.setIslogin(sEntity.getIslogin());
        entity.setBannerid(sEntity.getBannerid());
        entity.setWeibotype(sEntity.getWeibotype());
        entity.setIssearch(sEntity.getIssearch());
        Intent intent = new Intent(activity,
                WrapFragmentActivity.class);
        intent.putExtra("from", "classify");
        // The receiver finds the entity under the key classifyEntity, next to the from value.
        intent.putExtra("classifyEntity", entity);
        activity.startActivity(intent);
        
    }
}
