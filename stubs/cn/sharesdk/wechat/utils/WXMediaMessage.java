package cn.sharesdk.wechat.utils;

/** Stand-in for WeChat's WXMediaMessage (not served): a message WeChat hands to the app. */
public class WXMediaMessage {
	public IMediaObject mediaObject;

	/** what the message carries */
	public interface IMediaObject {
	}
}
