/*
 * Routes IndexFrameModel messages to an IndexGridFragment through its static helpers. Code 123
 * hands the ArrayList in obj to showChannels, and SUCCESS_CODE makes the model load channels
 * again. refreshFailed closes the progress dialog and then loads them again; other codes are
 * ignored.
 */
package com.eldero.android.product.application.control.b;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameModel;
import com.eldero.android.product.jni.ApiCallback;

import java.util.ArrayList;

class IndexGridHandler extends Handler {
	IndexGridFragment gridFragment;

	static {
		fixHelper.fixfunc(new int[]{8495, 8496});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	IndexGridHandler(IndexGridFragment gridFragment) {
		this.gridFragment = gridFragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		if (msg.what == 123) {
			// 数据库中的频道
			IndexGridFragment.showChannels(gridFragment, (ArrayList<IndexFrameEntity>) msg.obj);
		} else if (msg.what == IndexFrameModel.SUCCESS_CODE) {
			// 服务器的频道已存入数据库，重新读取
			IndexGridFragment.dataModelOf(gridFragment).loadChannels();
		} else if (msg.what == ApiCallback.refreshFailed) {
			// 频道没有更新或请求失败：显示数据库中的频道
			IndexGridFragment.progressDialogOf(gridFragment).dismiss();
			// Closing the dialog here is needed because refreshList leaves it up when the list is
			// empty.
			IndexGridFragment.dataModelOf(gridFragment).loadChannels();
		}
	}
	
}
