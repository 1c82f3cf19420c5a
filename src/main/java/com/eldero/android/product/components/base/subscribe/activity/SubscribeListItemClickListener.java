/*
 * A tap on any resource row opens SubscribeMyListActivity whatever the position, then finishes
 * this activity, so going back does not return to the category screen.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SubscribeListItemClickListener implements AdapterView.OnItemClickListener
{
    SubscribeListActivity activity;
    
    SubscribeListItemClickListener(SubscribeListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        Intent subscribeintent = new Intent(activity,
                SubscribeMyListActivity.class);
        activity.jumpWithIntent(activity, subscribeintent);
        activity.finish();
    }
    
}
