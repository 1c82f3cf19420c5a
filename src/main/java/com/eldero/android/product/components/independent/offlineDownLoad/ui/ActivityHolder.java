/*
 * Bridge object exposed to the article WebView's JavaScript: when the page script built in
 * HtmlContentBuilder calls window.methods.getUrl on an image click, it opens the OfflinePhoto
 * screen with the image list, the clicked source and the summary text as extras.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflinePhoto;

/**
 * 持有当前Activity的引用
 * 
 */
public class ActivityHolder {

	private Activity activity;
	private  boolean running;

	static {
		fixHelper.fixfunc(new int[]{2864, 1});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public ActivityHolder(Activity activity) {
		this.activity = activity;
	}

	// 网页里点了图片：list 是全部图片地址（分号隔开），src 是点的那张，summary 是"说明;标题"
	@JavascriptInterface
	public void getUrl(String list, String src, String summary) {
		Intent intent = new Intent(activity, OfflinePhoto.class);
		// list ends with a trailing semicolon, since the page script appends one after every image
		// source.
		intent.putExtra("list", list);
		intent.putExtra("src", src);
		intent.putExtra("summary", summary);
		activity.startActivity(intent);
	}

}
