/*
 * Handles the dialog's cancel button: it shows the dialog's own spinner and asks SubscribeManager
 * to toggle the long-pressed entity with code 2 at the recorded position.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.view.View;
import android.widget.ProgressBar;

class SubscribeMyCancelClickListener implements View.OnClickListener
{
    final SubscribeMyListActivity activity;
    final ProgressBar progressBar;
    
    SubscribeMyCancelClickListener(SubscribeMyListActivity activity,
            ProgressBar progressBar)
    {
        this.activity = activity;
        this.progressBar = progressBar;
    }
    
    @Override
    public void onClick(View view)
    {
        // Outside touches stop dismissing the dialog once the request starts, so the spinner stays
        // on screen; no row icon exists here, hence the null argument.
        activity.dialog.setCanceledOnTouchOutside(false);
        progressBar.setVisibility(View.VISIBLE);
        
        activity.subscribeModel.toggleSubscribe(
                activity.selectedEntity.getResourceId(), activity.loginId, 2,
                activity.selectedPosition, null, progressBar);
    }
}
