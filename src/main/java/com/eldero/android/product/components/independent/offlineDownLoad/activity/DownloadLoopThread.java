/*
 * Background thread started after a download finishes; it unzips and parses downList, then
 * advances currentIndex so the next entry can be fetched.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

class DownloadLoopThread extends Thread {

	final OfflineListHandler handler;

	DownloadLoopThread(OfflineListHandler offlinelisthandler) {
		super();
		handler = offlinelisthandler;
	}

	public void run() {
		handler.list.unzipAndParse(handler.list.downList);
		handler.list.currentIndex = handler.list.currentIndex + 1; // 继续下载下一个url
	}
}
