/*
 * Handler on a given Looper for an OfflineMyList.DownloadTask; codes 111 and 222 both clear the
 * task owner's isAllowed flag and hide its explode text and state layout, and other codes are
 * ignored.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class TaskEndHandler extends Handler {

	final OfflineMyList.DownloadTask task;
	final OfflineMyList list;

	TaskEndHandler(OfflineMyList.DownloadTask downloadtask, Looper looper,
			OfflineMyList offlinemylist) {
		super(looper);
		task = downloadtask;
		list = offlinemylist;
	}

	@Override
	public void handleMessage(Message msg) {
		// Both branches act on task.owner rather than the stored list.
		if (msg.what == 111) {
			task.owner.isAllowed = false;
			task.owner.explodeText.setVisibility(View.GONE);
			task.owner.stateLayout.setVisibility(View.GONE);
		} else if (msg.what == 222) {
			task.owner.isAllowed = false;
			task.owner.explodeText.setVisibility(View.GONE);
			task.owner.stateLayout.setVisibility(View.GONE);
		}
	}

}
