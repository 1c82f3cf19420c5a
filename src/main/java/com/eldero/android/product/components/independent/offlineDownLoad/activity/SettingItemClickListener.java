/*
 * Item click listener that toggles one settings record between selected and unselected and keeps
 * the select-all icon in step.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

/**
 * 设置界面列表的点击监听
 */
class SettingItemClickListener implements OnItemClickListener {

	final OfflineSetting setting;
	
	SettingItemClickListener(OfflineSetting offlinesetting) {
		setting = offlinesetting;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 此处需要定义一个新的对象，用于表示选中行。
		DownloadRecord selectEntity = setting.resList.get(position);
		// 已选中则取消选中
		if ("1".equals(selectEntity.getGroupId())) {
			// Group id "2" marks unselected, and the same object is removed from selectedList.
			selectEntity.setGroupId("2");
			setting.selectedList.remove(selectEntity);
		} else {
			// 选中后，默认当前选择项为打开状态
			selectEntity.setGroupId("1");
			setting.selectedList.add(selectEntity);
		}
		if(setting.settingAdapter!=null)
		{
		    setting.settingAdapter.notifyDataSetChanged();
		}
		// The icon shows off when nothing is selected and on when every record is; in between it
		// keeps its last state, e.g. 2 of 5 selected leaves it unchanged.
		if(setting.selectedList==null||setting.selectedList.size()==0){
			setting.wifiOffIcon.setBackgroundResource(R.drawable.offline_off);
		}else if(setting.selectedList.size()==setting.resList.size()){
			setting.wifiOffIcon.setBackgroundResource(R.drawable.offline_on);
		}
	}

}
