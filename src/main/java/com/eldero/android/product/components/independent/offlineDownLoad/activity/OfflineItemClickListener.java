/*
 * Item click listener for the resource list that opens OfflineInfolist for a tapped batch when it
 * has been downloaded, and otherwise shows a download-failed toast.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;

import java.io.Serializable;

/**
 * 点击资源列表中的子项打开当前详情列表
 */
class OfflineItemClickListener implements OnItemClickListener {

	final OfflineMyList list;

	OfflineItemClickListener(OfflineMyList offlinemylist) {
		list = offlinemylist;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored while a download is in progress.
		if (!list.isDownloading) {
			// 根据点击资源池中的更新时间取得这一批次的所有数据
			list.allList = list.offlineLoader.queryResources(list.resList.get(position).getStartTime());
			// 验证是否能点击
			ResourceDao fileManager = new ResourceDao(list);
			// The batch start time, as a string, is the key checked for a completed download; the
			// result is also kept in isRetry.
			list.isRetry = fileManager.isDownloaded(String.valueOf(list.resList.get(position).getStartTime()));
			if (list.isRetry) {
				Intent intentPreview = new Intent();
				intentPreview.setClass(list, OfflineInfolist.class);
				// 将这一批次的所有数据传递给Info页
				intentPreview.putExtra("offlineSelectEntity", (Serializable) list.allList.get(0));
				list.startActivity(intentPreview);
			}else{
				MessageToast.getInstance().show(list.resList.get(position).getSpeed()+"下载已失败！", list.getApplicationContext());
			}
		}
	}
}
