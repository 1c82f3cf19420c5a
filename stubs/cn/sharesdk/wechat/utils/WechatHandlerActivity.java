package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for ShareSDK's WeChat callback activity (not served). The WeChat app starts
 * <package>.wxapi.WXEntryActivity with its request in the extras, as WeChat's SDK writes them:
 * "_wxapi_command_type" 3 (WeChat asks for a message) or 4 (WeChat shows the app's message, whose
 * app data is "_wxappextendobject_extInfo"); the activity hands it on and closes.
 */
public class WechatHandlerActivity extends Activity {
	public static final int COMMAND_GETMESSAGE_FROM_WX = 3;
	public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle request = getIntent().getExtras();
		if (request != null) {
			WXMediaMessage msg = new WXMediaMessage();
			if (request.containsKey("_wxappextendobject_extInfo")) {
				WXAppExtendObject obj = new WXAppExtendObject();
				obj.extInfo = request.getString("_wxappextendobject_extInfo");
				msg.mediaObject = obj;
			}
			int command = request.getInt("_wxapi_command_type");
			if (command == COMMAND_GETMESSAGE_FROM_WX) {
				onGetMessageFromWXReq(msg);
			} else if (command == COMMAND_SHOWMESSAGE_FROM_WX) {
				onShowMessageFromWXReq(msg);
			}
		}
		finish();
	}

	/** WeChat asks the app for a message to send */
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	/** WeChat shows a message the app sent */
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
