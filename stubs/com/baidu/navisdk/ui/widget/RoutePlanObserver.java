package com.baidu.navisdk.ui.widget;

import android.app.Activity;

/** Stand-in for the Baidu navigation SDK (not served): watches route planning for missing offline data. */
public class RoutePlanObserver {
	/** Told when offline data must be fetched. */
	public interface IJumpToDownloadListener {
		void onJumpToDownloadOfflineData();
	}

	public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {
	}
}
