/*
 * Timer task, polled every 100 ms by OfflineListHandler, that starts the next archive download
 * once the previous one is marked finished.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import java.util.TimerTask;

class NextDownloadTask extends TimerTask {

	final OfflineListHandler handler;

	NextDownloadTask(OfflineListHandler offlinelisthandler) {
		super();
		handler = offlinelisthandler;
	}

	public void run() {
		if (handler.list.isFinished) { // 获取下载完成后的状态
			if (handler.list.currentIndex < handler.list.downloadCount) { // 如果列表还没有下载完
				// Clearing isFinished before starting keeps later ticks from launching the same
				// index again.
				handler.list.isFinished = false;
				handler.list.downloadTask = handler.list.new DownloadTask(handler.list.downList.get(handler.list.currentIndex),null);
				handler.list.downloadTask.execute(); // 循环下载压缩包
			}
		}
	}
}
