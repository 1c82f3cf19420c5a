/*
 * Handles a tap on a resource row's subscribe area: it swaps the check icon for a spinner and asks
 * the adapter's SubscribeManager to toggle the resource for the adapter's login id. It sends code
 * 2 when CommonUtil finds the entity among the subscribed ones and 1 otherwise, along with the row
 * position, the icon and the spinner.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eldero.android.platform.utils.CommonUtil;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;

class SubscribeEntityClickListener implements View.OnClickListener
{
    SubscribeInfoAdapter adapter;
    ImageView icon;
    ProgressBar progressBar;
    SubscribeEntity entity;
    /**
     * The position is captured when the row is bound; each bind builds a new listener, so it
     * matches the row's current entity.
     */
    int position;
    
    SubscribeEntityClickListener(SubscribeInfoAdapter adapter, ImageView icon,
            ProgressBar progressBar, SubscribeEntity entity, int position)
    {
        this.adapter = adapter;
        this.icon = icon;
        this.progressBar = progressBar;
        this.entity = entity;
        this.position = position;
    }
    
    @Override
    public void onClick(View view)
    {
        icon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        
        if (CommonUtil.listSubscribeIsContainObj(entity))
        {
            SubscribeInfoAdapter.subscribeModelOf(adapter).toggleSubscribe(
                    entity.getResourceId(),
                    SubscribeInfoAdapter.loginIdOf(adapter), 2, position,
                    icon, progressBar);
        }
        else
        {
            SubscribeInfoAdapter.subscribeModelOf(adapter).toggleSubscribe(
                    entity.getResourceId(),
                    SubscribeInfoAdapter.loginIdOf(adapter), 1, position,
                    icon, progressBar);
        }
        
    }
}
