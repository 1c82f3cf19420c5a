/*
 * Handler bound to an OfflineSetting screen; it adds no message handling of its own.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;

class SettingHandler extends Handler {
	
	final OfflineSetting setting;

	SettingHandler(OfflineSetting offlinesetting) {
		super();
		setting = offlinesetting;
	}

}
