/*
 * Click listener that selects or clears every settings item at once: isAutoDownload flips and is
 * saved under issetting_all, and the icon, each record's group id and selectedList follow it.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

import com.eldero.android.R;

/**
 * 全选，全不选监听
 */
class SelectAllClickListener implements android.view.View.OnClickListener {

	final OfflineSetting setting;
	
	SelectAllClickListener(OfflineSetting offlinesetting) {
		setting = offlinesetting;
	}

	@Override
	public void onClick(View v) {
		if(setting.isAutoDownload){
			setting.wifiOffIcon.setBackgroundResource(R.drawable.offline_off);
			setting.isAutoDownload = false;
			setting.prefs.edit().putBoolean("issetting_all", setting.isAutoDownload).commit();
			for(int i=0;i<setting.resList.size();i++){
				// Group id "1" marks a selected record and "2" an unselected one.
				if("1".equals(setting.resList.get(i).getGroupId())){
					setting.resList.get(i).setGroupId("2");
				}
				setting.selectedList.remove(setting.resList.get(i));
			}
			// The adapter may not exist yet, so it is only notified when set.
			if(setting.settingAdapter!=null){
				setting.settingAdapter.notifyDataSetChanged();
			}
		}else{
			setting.wifiOffIcon.setBackgroundResource(R.drawable.offline_on);
			setting.isAutoDownload = true;
			setting.prefs.edit().putBoolean("issetting_all", setting.isAutoDownload).commit();
			// selectedList is cleared first so that adding every record leaves no duplicates.
			setting.selectedList.clear();
			for(int i=0;i<setting.resList.size();i++){
				if(!"1".equals(setting.resList.get(i).getGroupId())){
					setting.resList.get(i).setGroupId("1");
				}
				setting.selectedList.add(setting.resList.get(i));
			}
			if(setting.settingAdapter!=null){
				setting.settingAdapter.notifyDataSetChanged();
			}
		}
	}

}
