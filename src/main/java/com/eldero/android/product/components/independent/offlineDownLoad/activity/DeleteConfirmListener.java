/*
 * Dialog button listener that, for any button routed to it, passes the owning list's wifiList to
 * toggleDownload.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final OfflineMyList list;

	DeleteConfirmListener(OfflineMyList offlinemylist) {
		list = offlinemylist;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		list.toggleDownload(list.wifiList);
	}

}
