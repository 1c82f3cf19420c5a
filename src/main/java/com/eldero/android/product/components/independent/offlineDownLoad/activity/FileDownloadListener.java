/*
 * Lets a WebView download by handing each download URL to another app through a VIEW intent, which
 * the offline web screen starts.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 网页中的文件下载交给浏览器处理
 */
class FileDownloadListener implements DownloadListener {

	final OfflineWebview webview;

	FileDownloadListener(OfflineWebview offlinewebview) {
		webview = offlinewebview;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Only the URL is passed on. The app that handles the VIEW intent does the download.
		webview.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
