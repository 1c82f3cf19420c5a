/*
 * Handles a tap on a category row: it moves the selected flag to the tapped category, redraws the
 * category list and shows the resources stored locally for that category.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import android.view.View;
import android.widget.AdapterView;

class SubscribeClassifyClickListener implements AdapterView.OnItemClickListener
{
    SubscribeListActivity activity;
    
    SubscribeClassifyClickListener(SubscribeListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Clearing every flag before setting the tapped one leaves exactly one category selected;
        // tapping row 2 after row 0 unselects row 0.
        for (int i = 0; i < SubscribeListActivity.classifiesOf(activity).size(); i++)
        {
            SubscribeListActivity.classifiesOf(activity).get(i).setSelected(false);
        }
        SubscribeListActivity.classifiesOf(activity).get(position).setSelected(true);
        // Passing the same list back makes the adapter call notifyDataSetChanged, so the new flags
        // are drawn.
        SubscribeListActivity.classifyAdapterOf(activity).setClassifies(
                SubscribeListActivity.classifiesOf(activity));
        // 显示这个分类的资源
        SubscribeListActivity.setClassifyIdOf(activity,
                SubscribeListActivity.classifiesOf(activity).get(position).getClassid());
        SubscribeListActivity.loadSubscribes(activity);
        
    }
    
}
