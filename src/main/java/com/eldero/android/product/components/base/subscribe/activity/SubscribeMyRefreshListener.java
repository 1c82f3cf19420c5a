/*
 * Pull-to-refresh hook: a pull sends the three server requests again through loadSubscribeData,
 * and SubscribeMyHandler ends the refresh animation when a reply arrives.
 */
package com.eldero.android.product.components.base.subscribe.activity;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

class SubscribeMyRefreshListener implements SingleLayoutListView.OnRefreshListener
{
    SubscribeMyListActivity activity;
    
    SubscribeMyRefreshListener(SubscribeMyListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh()
    {
        // 刷新
        activity.loadSubscribeData();
    }
    
}
