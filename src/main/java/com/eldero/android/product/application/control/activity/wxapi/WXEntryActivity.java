/*
 * Activity that takes WeChat requests through ShareSDK's WechatHandlerActivity. A request for an
 * app message opens this app through its own launch intent. A shown message carrying a
 * WXAppExtendObject has its extInfo displayed in a short toast.
 */
package com.eldero.android.product.application.control.activity.wxapi;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.ali.fixHelper;

/** 微信客户端回调activity */
public class WXEntryActivity extends WechatHandlerActivity {

	static {
		fixHelper.fixfunc(new int[]{1602, 1603, 1604});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * 处理微信发出的向第三方应用请求app message
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		Intent launchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(launchMyself);
	}

	/**
	 * 处理微信向第三方应用发起的消息
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Null messages, missing media objects and other media types are ignored without any
		// feedback.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
	
}
