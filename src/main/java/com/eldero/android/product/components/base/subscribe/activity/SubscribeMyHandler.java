/*
 * Turns SubscribeManager results into UI updates on the subscription list screen. The three
 * request codes share one path: stop the pull-to-refresh animation, toast any message in msg.obj,
 * reload subscriptions from local storage, hide the spinner and refresh the empty view.
 * REQUEST_FAIL does the same, except that it keeps the current entities.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.eldero.android.product.components.base.subscribe.model.SubscribeManager;
import com.eldero.android.product.jni.ApiCallback;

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
        case SubscribeManager.RESOURCE_REQUEST:
        case SubscribeManager.MY_SUBSCRIBE_REQUEST:
        case SubscribeManager.TOGGLE_REQUEST:
            activity.listView.onRefreshComplete();
            if (msg.obj != null)
            {
                // String concatenation turns whatever object is in msg.obj into text for the
                // toast.
                activity
                        .showToast("" + msg.obj, Toast.LENGTH_SHORT);
            }
            // loadEntities has to run before updateNoDataView, because that method checks the list
            // just loaded.
            activity.loadEntities();
            SubscribeMyListActivity.progressBarOf(activity).setVisibility(View.GONE);
            activity.updateNoDataView();
            break;
        
        case ApiCallback.REQUEST_FAIL:
            activity.listView.onRefreshComplete();
            SubscribeMyListActivity.progressBarOf(activity).setVisibility(View.GONE);
            activity.updateNoDataView();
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
