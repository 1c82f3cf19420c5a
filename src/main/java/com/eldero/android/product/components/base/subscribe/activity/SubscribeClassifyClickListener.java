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
        for (int i = 0; i < SubscribeListActivity.access$2700(activity).size(); i++)
        {
            SubscribeListActivity.access$2700(activity).get(i).setSelected(false);
        }
        SubscribeListActivity.access$2700(activity).get(position).setSelected(true);
        SubscribeListActivity.access$3000(activity).setClassifies(
                SubscribeListActivity.access$2700(activity));
        // 显示这个分类的资源
        SubscribeListActivity.access$2300(activity,
                SubscribeListActivity.access$2700(activity).get(position).getClassid());
        SubscribeListActivity.access$2600(activity);
        
    }
    
}
