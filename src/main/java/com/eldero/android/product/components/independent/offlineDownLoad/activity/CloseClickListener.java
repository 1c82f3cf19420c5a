/*
 * Click listener that closes the OfflinePhoto screen it was built with by calling its finish() on
 * any click.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

/***
 * 关闭按钮监听
 */
class CloseClickListener implements android.view.View.OnClickListener {

	final OfflinePhoto photo;

	CloseClickListener(OfflinePhoto offlinephoto) {
		photo = offlinephoto;
	}

	@Override
	public void onClick(View v) {
		photo.finish();
	}

}
