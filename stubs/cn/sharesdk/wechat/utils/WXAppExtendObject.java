package cn.sharesdk.wechat.utils;

/** Stand-in for WeChat's WXAppExtendObject (not served): app data a message carries back to the app. */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;
	public String filePath;
}
