/*
 * Receives replies from SubscribeInfoAdapter's SubscribeManager: a TOGGLE_REQUEST redraws the
 * adapter so the check images show the new subscription state, and every other code is ignored.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.base.subscribe.model.SubscribeManager;

class SubscribeInfoHandler extends Handler
{
    SubscribeInfoAdapter adapter;
    
    SubscribeInfoHandler(SubscribeInfoAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case SubscribeManager.TOGGLE_REQUEST:
            adapter.notifyDataSetChanged();
            break;
        
        default:
            break;
        }
        
    }
}
