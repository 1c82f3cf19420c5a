/*
 * Thread that runs ResourceDao.initData() on the application context, so that work happens off the
 * thread that starts it.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;

class OfflineDataLoadThread extends Thread {

	final OfflineMyList list;

	OfflineDataLoadThread(OfflineMyList offlinemylist) {
		super();
		list = offlinemylist;
	}

	public void run() {
		new ResourceDao(BaseActivity.appContext).initData();
	}
}
