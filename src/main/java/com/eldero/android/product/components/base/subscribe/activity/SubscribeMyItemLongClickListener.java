/*
 * A long press records the pressed subscription for the dialog's buttons, shifted by one as in the
 * click listener, and opens that dialog; returning true consumes the press, so no click follows.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.view.View;
import android.widget.AdapterView;

class SubscribeMyItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final SubscribeMyListActivity activity;
    
    SubscribeMyItemLongClickListener(SubscribeMyListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id)
    {
        activity.selectedPosition = position - 1;
        activity.selectedEntity = activity.entities.get(activity.selectedPosition);
        activity.showTopDialog();
        return true;
    }
    
}
