/*
 * WebViewClient for an OfflineSingleContent page that turns link taps into previews in an external
 * app instead of loading them in the WebView. Each tapped URL becomes a local path, and its
 * extension picks an intent from FileIntentFactory, which is started from the content screen. A
 * failed start, or an extension with no matching branch, shows a toast instead.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.FileIntentFactory;

import java.io.File;

class FilePreviewWebViewClient extends WebViewClient {

	final OfflineSingleContent content;

	FilePreviewWebViewClient(OfflineSingleContent offlinesinglecontent) {
		super();
		content = offlinesinglecontent;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Taps for which UiUtils.isFastClick() returns true are ignored, yet the link is still
		// consumed.
		if (!UiUtils.isFastClick()) {
			url = url.replace("file:///", "/");
			// 检查手机是否安装支持打开当前文件的软件并提示
			File file = new File(url);
			Intent intent = new Intent();
			// Extension checks are case-sensitive, so a name ending in .PDF falls through to the
			// final else.
			if (url.endsWith(".xls") || url.endsWith(".xlsx")) {
				try {
					intent = FileIntentFactory.getExcelIntent(file);
					content.startActivity(intent);
				} catch (Exception e) {
					MessageToast.getInstance().show("您的手机未安装相关软件，无法预览!", content);
				}
			} else if (url.endsWith(".doc") || url.endsWith(".docx")) {
				try {
					intent = FileIntentFactory.getWordIntent(file);
					content.startActivity(intent);
				} catch (Exception e) {
					MessageToast.getInstance().show("您的手机未安装相关软件，无法预览!", content);
				}
			} else if (url.endsWith(".ppt") || url.endsWith(".pptx")) {
				try {
					intent = FileIntentFactory.getPptIntent(file);
					content.startActivity(intent);
				} catch (Exception e) {
					MessageToast.getInstance().show("您的手机未安装相关软件，无法预览!", content);
				}
			} else if (url.endsWith(".pdf")) {
				try {
					intent = FileIntentFactory.getPdfIntent(file);
					content.startActivity(intent);
				} catch (Exception e) {
					MessageToast.getInstance().show("您的手机未安装相关软件，无法预览!", content);
				}
			} else if (url.endsWith(".mp4")) {
				try {
					intent = FileIntentFactory.getVideoIntent(file);
					content.startActivity(intent);
				} catch (Exception e) {
					MessageToast.getInstance().show("您的手机未安装相关软件，无法预览!", content);
				}
			} else {
				MessageToast.getInstance().show("您的手机未安装相关软件，无法预览!", content);
			}
		}
		// Returning true in every case keeps the WebView from navigating to the link itself.
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

}
