/*
 * Click listener that saves the selected records through ResourceDao, then returns result code 44
 * with an empty intent and closes the settings screen.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;

/**
 * 保存设置监听
 */
class SaveSettingClickListener implements android.view.View.OnClickListener {

	final OfflineSetting setting;
	
	SaveSettingClickListener(OfflineSetting offlinesetting) {
		setting = offlinesetting;
	}

	@Override
	public void onClick(View v) {
		new ResourceDao(setting).saveSettings(setting.selectedList);
		setting.setResult(44, new Intent());
		setting.finish();
	}

}
