/*
 * Starts one background DownloadThread per resource package's article list; the threads chain to
 * one another so that the last one reports once all are stored.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

public class DownloadTask {

	private Activity activity;
	private Boolean finished;

	static {
		fixHelper.fixfunc(new int[]{7548, 7549});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public DownloadTask(Activity activity) {
		this.activity = activity;
	}

	// 在后台线程解析资源包的文章列表（第 currentPage 个，共 pageSize 个资源包）
	public void parse(String sql, Handler handler, int currentPage, int pageSize) {
		finished = false;
		// sql holds the JSON array text of the articles and is passed on as the thread's url.
		new DownloadThread(this, sql, currentPage, pageSize, handler).start();
	}
}
