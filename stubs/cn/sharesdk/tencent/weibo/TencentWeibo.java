package cn.sharesdk.tencent.weibo;

/** Stand-in for ShareSDK (not served): the name of the TencentWeibo platform. */
public class TencentWeibo {
	public static final String NAME = "TencentWeibo";
}
