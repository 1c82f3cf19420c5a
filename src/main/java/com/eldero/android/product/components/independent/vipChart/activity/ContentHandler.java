/*
 * Applies the results that VipChatManager reports for the live room to the owning
 * VipContentActivity on the handler's thread. The newest info item fills the header. A finished
 * send clears the input and reloads the messages. A failure or network error shows a toast.
 */
package com.eldero.android.product.components.independent.vipChart.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.independent.vipChart.model.VipChatManager;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;
import com.eldero.android.product.jni.ApiCallback;

import java.util.ArrayList;

/** 消息处理 */
class ContentHandler extends Handler {
	VipContentActivity activity = null;

	static {
		fixHelper.fixfunc(new int[]{5162, 5163});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ContentHandler(VipContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == VipChatManager.modeFirst) {
			// 直播最新的资讯显示在顶部
			ArrayList<VipInfoListEntity> infos = (ArrayList<VipInfoListEntity>) msg.obj;
			// An empty list leaves the header as it was. Otherwise element 0 is stored as the
			// activity's current info first and then bound into the header views.
			if (!infos.isEmpty()) {
				VipContentActivity.setVipInfoOf(activity, infos.get(0));
				VipContentActivity.bindInfo(activity, infos.get(0));
			}
		} else if (msg.what == ApiCallback.requestDone) {
			// 消息已发出：清空输入，刷新直播消息
			VipContentActivity.commentInputOf(activity).setText("");
			activity.loadComments();
		} else if (msg.what == ApiCallback.FAILURE) {
			// msg.obj is cast to String and shown as the error text.
			MessageToast.getInstance().show((String) msg.obj, activity);
		} else if (msg.what == VipChatManager.modeNone) {
			MessageToast.getInstance().show(activity.getString(R.string.bad_net), activity);
		}
	}

}
