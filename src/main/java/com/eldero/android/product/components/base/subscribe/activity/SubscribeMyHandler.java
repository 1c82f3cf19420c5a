package com.eldero.android.product.components.base.subscribe.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.platform.config.Constants;

class SubscribeMyHandler extends Handler
{
    SubscribeMyListActivity activity;
    
    SubscribeMyHandler(SubscribeMyListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case Constants.MESSAGE_SUBSCRIBE_1:
            activity.listView.onRefreshComplete();
            if (msg.obj != null)
            {
                activity
                        .showToast("" + msg.obj, Toast.LENGTH_SHORT);
            }
            activity.loadEntities();
            break;
        
        case Constants.MESSAGE_SUBSCRIBE_2:
            if (msg.obj != null)
            {
                activity.showToast("" + msg.obj,
                        Toast.LENGTH_SHORT);
            }
            break;
        
        default:
            break;
        }
        
    }
    
}
