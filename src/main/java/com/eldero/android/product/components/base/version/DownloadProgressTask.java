/*
 * Timer task that forwards ApkDownloadTask's downloaded byte count as progress on each tick.
 */
package com.eldero.android.product.components.base.version;

import java.util.TimerTask;

// 下载进度由定时器来完成
class DownloadProgressTask extends TimerTask {
	final ApkDownloadTask task;

	DownloadProgressTask(ApkDownloadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// With an unknown length (-1), this never holds, so no progress is shown.
		if (task.downloadedBytes <= task.totalLength) {
			task.publishDownloadProgress(task.downloadedBytes);
		}
	}
}
