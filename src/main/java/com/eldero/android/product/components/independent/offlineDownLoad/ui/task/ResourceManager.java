/*
 * Entry point for the download screen's channel data: it reads channels through ResourceDao, loads
 * article pages on a ResourceQueryThread that answers with message 123, and startPolling starts a
 * 40 ms progress tick plus a thread that clears offline data.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.ui.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 加载下载资源
 * 
 */
public class ResourceManager {
	Handler handler;
	Activity activity;
	private ResourceDao dao;

	public ResourceManager(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
		this.dao = new ResourceDao(this.activity);
	}

	public ArrayList<DownloadRecord> queryResources(String state) {
		// state is matched against resourceid, not against the status column.
		return dao.queryById(state);
	}

	public ArrayList<DownloadRecord> listResources() {
		return dao.querySelected();
	}

	public void fetchPage(final String sql, int pageIndex, int pageSize) {
		new ResourceQueryThread(this, sql, pageIndex, pageSize).start();
	}

	public void startPolling(Timer timer, final Context ctx, final Handler handler) {
		// The handler passed in, not the field, receives the ticks; schedule throws
		// IllegalStateException if the timer was already cancelled.
		timer.schedule(new ProgressTimerTask(this, handler), 40, 40);
		new ResourceRefreshThread(this, ctx).start();

	}

}
