/*
 * Click listener that flips the Wi-Fi-only setting, swaps its icon between on and off and saves
 * the new value under issetting_wifi.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

import com.eldero.android.R;

/**
 * 仅WIFI切换按钮监听
 */
class WifiToggleClickListener implements android.view.View.OnClickListener {

	final OfflineSetting setting;
	
	WifiToggleClickListener(OfflineSetting offlinesetting) {
		setting = offlinesetting;
	}

	@Override
	public void onClick(View v) {
		if(setting.isWifiOnly){
			setting.wifiOnIcon.setBackgroundResource(R.drawable.offline_off);
			setting.isWifiOnly = false;
			// commit() writes the preference synchronously, so the stored value matches the icon
			// right away.
			setting.prefs.edit().putBoolean("issetting_wifi", setting.isWifiOnly).commit();
		}else{
			setting.wifiOnIcon.setBackgroundResource(R.drawable.offline_on);
			setting.isWifiOnly = true;
			setting.prefs.edit().putBoolean("issetting_wifi", setting.isWifiOnly).commit();
		}
	}

}
