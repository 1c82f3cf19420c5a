package cn.sharesdk.wechat.utils;

import android.app.Activity;

/**
 * Stand-in for ShareSDK's WeChat callback activity (not served). The WeChat app starts
 * <package>.wxapi.WXEntryActivity with its requests; there is no WeChat app here, so nothing calls these.
 */
public class WechatHandlerActivity extends Activity {

	/** WeChat asks the app for a message to send */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat shows a message the app sent */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
