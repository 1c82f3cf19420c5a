/*
 * Routes SubscribeManager results to SubscribeListActivity on the thread whose looper this handler
 * was created on: MESSAGE_SUBSCRIBE_1 reloads categories through loadData, MESSAGE_SUBSCRIBE_2
 * reloads the selected category's resources, and other codes are ignored.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.platform.config.Constants;

class SubscribeListHandler extends Handler
{
    SubscribeListActivity activity;
    
    SubscribeListHandler(SubscribeListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case Constants.MESSAGE_SUBSCRIBE_1:
            activity.loadData();
            break;
        
        case Constants.MESSAGE_SUBSCRIBE_2:
            SubscribeListActivity.loadSubscribes(activity);
            break;
        
        default:
            break;
        }
        
    }
}
