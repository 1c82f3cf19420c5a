/*
 * Pull-to-refresh callback for the Opinion list: a refresh always requests page 1, whatever page
 * the activity currently holds.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

/**
 * 刷新监听器
 */
class OpinionRefreshListener implements SingleLayoutListView.OnRefreshListener {
   Opinion opinion;

    static {
        fixHelper.fixfunc(new int[]{1697, 1698});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

   /**
        * 刷新监听器
        * @param opinion 所属界面
        */
    OpinionRefreshListener (Opinion opinion){
    	this.opinion = opinion;
    }
	  
	@Override
	public void onRefresh() {
		// Pages count from 1, the same numbering that load-more extends with pageOf plus 1.
		Opinion.loadPage(opinion, 1);
	}
}
