/*
 * Pins or unpins the long-pressed subscription: it dismisses the dialog, stores a new topid and
 * reloads the list from local storage.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.view.View;

class SubscribeMyTopClickListener implements View.OnClickListener
{
    final SubscribeMyListActivity activity;
    
    SubscribeMyTopClickListener(SubscribeMyListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        activity.dialog.dismiss();
        
        if (activity.selectedEntity.getTopid() != 0)
        {
            activity.subscribeModel.saveTopSubscribe(
                    activity.selectedEntity.getResourceId(), 0);
        }
        else
        {
            // Pinning stores one above the current maximum, e.g. a maximum of 3 gives 4, so the
            // newest pin has the largest topid; unpinning stores 0.
            int maxTopId = activity.subscribeModel.getMaxTopid();
            activity.subscribeModel.saveTopSubscribe(
                    activity.selectedEntity.getResourceId(), maxTopId + 1);
        }
        
        activity.loadEntities();
        
    }
}
