/*
 * Handler for the offline download list that turns message codes into changes to OfflineMyList
 * fields, its static flags, views and the database. Code 212 rebuilds the list and pending set,
 * 707 starts a one-record download, 101 shows progress, 202 saves a finished record and chains the
 * next, 999 ends a run, and 0 or 302 end it with a toast.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.offlineDownLoad.adapter.OfflineMyListAdapter;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

class OfflineListHandler extends Handler {

	final OfflineMyList list;

	OfflineListHandler(OfflineMyList offlinemylist) {
		super();
		list = offlinemylist;
	}

	@Override
	public void handleMessage(Message msg) {
		// Code 100 counts pageSize down; only at zero are the dialog, stop timer and popup closed
		// and the list refreshed, e.g. pageSize 3 takes three messages.
		if (msg.what == 100) {
			list.explodeText.setVisibility(View.GONE);
			list.stateLayout.setVisibility(View.GONE);
			list.updateBtn.setVisibility(View.GONE);
			OfflineMyList.isActive = false;
			list.pageSize = list.pageSize - 1;
			if (list.pageSize == 0) {
				list.materialDialog.dismiss();
				list.stopTimer.cancel();
				list.refreshList();
				list.popWindow.setVisibility(View.GONE);
			}
		} else if (msg.what == 212) {
			// 获取最新下载资源
			list.resultList = (ArrayList<DownloadRecord>) msg.obj;
			list.resList.clear();
			list.resList.addAll(list.offlineLoader.listResources());

			list.adapter = new OfflineMyListAdapter(list.resList, list,
					list.mainHandler, true);
			list.listView.setAdapter(list.adapter);

			// 获得待下载资源list
			list.pendingList.clear();
			// Status "1" marks a waiting record, so it goes into pendingList.
			for (int i = 0; i < list.resList.size(); i++) {
				if ("1".equals(list.resList.get(i).getStatus())) {
					list.pendingList.add(list.resList.get(i));
				}
			}
			// 获取空数据集list
			list.collectEmptyItems();
			// 将空数据资源选择性加入待下载list
			if (list.emptyList.size() > 0) {
				// Empty records are merged by start time, skipping any already pending; with
				// nothing pending, all are added at once.
				if (list.pendingList.size() > 0) {
					for (int i = 0; i < list.emptyList.size(); i++) {
						boolean pending = false;
						for (int j = 0; j < list.pendingList.size(); j++) {
							if (list.pendingList.get(j).getStartTime()
									.equals(list.emptyList.get(i).getStartTime())) {
								pending = true;
							}
						}
						if (!pending) {
							list.pendingList.add(list.emptyList.get(i));
						}
					}
				} else {
					list.pendingList.addAll(list.emptyList);
				}
			}

			// 待下载list的长度大于0，说明需要下载的资源
			if (list.pendingList.size() > 0) {
				list.updateBtn.setVisibility(View.VISIBLE);
			} else {
				list.updateBtn.setVisibility(View.GONE);
			}

		} else if (msg.what == 707) {
			list.selectEntity = (DownloadRecord) msg.obj;
			list.count = msg.arg1;
			list.tempList.clear();
			list.tempList.add(list.selectEntity);
			if (list.tempList.size() > 0) {
				// Every flag and counter is reset before a new one-record run, so nothing from an
				// earlier run carries over.
				OfflineMyList.isUpdating = true;
				OfflineMyList.isLoaded = true;
				OfflineMyList.isStopped = true;
				list.downTimer = new Timer();
				list.currentIndex = 0;
				list.isDownloading = false;
				list.isStopRequested = false;
				list.isFinished = false;
				list.isRetry = false;
				list.isAllowed = true;
				OfflineMyList.isFirstLoad = true;
				list.statuCode = "0";
				list.progress = 0;
				list.downloadCount = 0;
				list.noText.setText("");
				list.statusText.setText("");
				list.proText.setText("");
				list.stateLayout.setVisibility(View.GONE);
				list.popWindow.setVisibility(View.GONE);
				// toggleDownload is called while downloadCount is still 0 and before downList
				// points at tempList.
				list.toggleDownload(list.tempList);
				list.downloadCount = list.tempList.size();
				list.downList = list.tempList;
			}
		} else if (msg.what == 101) {
			// Progress updates are dropped once a stop is requested, and the base handler is then
			// skipped too.
			if (list.isStopRequested) {
				return;
			}
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(2);
			// Percent is progress / elapsedTime * 100 with at most two decimals, e.g. 1234 of 5000
			// shows 24.68%; elapsedTime is also the bar's max.
			list.statuCode = nf
					.format((double) list.progress / list.elapsedTime * 100);
			list.progressBar.setMax((int) list.elapsedTime);
			list.progressBar.setProgress(list.progress);
			list.proText.setText(list.statuCode + "%");
			list.statusText.setText("正在下载：" + list.downList.get(list.currentIndex).getSpeed());
			// The counter is one-based: index 0 of 3 shows 1 / 3.
			list.noText.setText(list.currentIndex + 1 + " / "
					+ list.downloadCount);
		} else if (msg.what == 202) {
			// While stopped, the record takes its parent name from resultList at the count saved
			// by code 707, and downList is written back.
			if (OfflineMyList.isStopped) {
				list.downList.get(list.currentIndex).setParentName(list.resultList.get(list.count).getParentName());
				list.FM.updateList(list.downList);
			}
			list.progress = 0;
			list.elapsedTime = 0;
			list.statusText.setText("下载完成");
			// Today's date as yyyy-MM-dd becomes the record's parent id, saved on the record and
			// again by start time.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			list.tempTitle = df.format(new Date());
			list.downList.get(list.currentIndex).setParentId(list.tempTitle);
			list.FM.updateRecord(list.downList.get(list.currentIndex));
			list.FM.updateParentId(
					list.downList.get(list.currentIndex).getStartTime(),
					list.downList.get(list.currentIndex).getParentId());
			list.listView.setSelection(list.currentIndex);
			// Unzipping runs on its own thread while the timer polls every 100 ms to start the
			// next index once isFinished is set.
			new DownloadLoopThread(this).start();
			list.downTimer.schedule(new NextDownloadTask(this), 100, 100);
			// 获取最新下载资源
			list.resList = list.offlineLoader.listResources();
			list.adapter = new OfflineMyListAdapter(list.resList, list,
					list.mainHandler, OfflineMyList.isLoaded);
			list.listView.setAdapter(list.adapter);

		} else if (msg.what == 999) {
			// A stopped run only reloads and resyncs ids; an active one first saves resultList and
			// clears isActive.
			if (OfflineMyList.isStopped) {
				list.resList = list.offlineLoader.listResources();
				list.syncDownloadIds();
			} else if (OfflineMyList.isActive) {
				OfflineMyList.isActive = false;
				new ResourceDao(list).saveResources(list.resultList);
				list.resList = list.offlineLoader.listResources();
				list.syncDownloadIds();
			}

			list.explodeText.setVisibility(View.GONE);
			list.stateLayout.setVisibility(View.GONE);
			list.isDownloading = false;
			OfflineMyList.isUpdating = false;
			// A cancelled Timer cannot schedule again, so code 707 must create a new downTimer
			// before the next run.
			list.downTimer.cancel();
			// 获取最新下载资源
			list.resList = list.offlineLoader.listResources();
			list.adapter = new OfflineMyListAdapter(list.resList, list,
					list.mainHandler, true);
			list.listView.setAdapter(list.adapter);

		} else if (msg.what == 0) {
			OfflineMyList.isUpdating = false;
			OfflineMyList.isActive = false;
			list.explodeText.setVisibility(View.GONE);
			list.stateLayout.setVisibility(View.GONE);
			MessageToast.getInstance().show(list.getString(R.string.bad_net), list);
		} else if (msg.what == 302) {
			OfflineMyList.isUpdating = false;
			OfflineMyList.isActive = false;
			list.explodeText.setVisibility(View.GONE);
			list.stateLayout.setVisibility(View.GONE);
			// Code 302 means an invalid or damaged archive; isLoaded is set and ids are resynced
			// from a fresh load.
			MessageToast.getInstance().show("压缩文件不合法,可能被损坏!", list);

			OfflineMyList.isLoaded = true;
			list.resList = list.offlineLoader.listResources();
			list.syncDownloadIds();
		}
		super.handleMessage(msg);
	}
}
