/*
 * Download-jump listener given to the RoutePlanObserver in BNavigatorActivity.onCreate. Its only
 * callback does nothing.
 */
package com.eldero.android.product.components.independent.smartbus.util;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class RoutePlanJumpListener implements RoutePlanObserver.IJumpToDownloadListener {

	BNavigatorActivity activity;

	// 绑定本类native方法的实现
	static {
		fixHelper.fixfunc(new int[]{7465, 7466});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	RoutePlanJumpListener(BNavigatorActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onJumpToDownloadOfflineData() {
	}

}
