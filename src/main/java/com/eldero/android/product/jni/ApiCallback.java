/*
 * Holds the app's fixed settings in one place. NativeApi reads the site, client and version
 * parameters and the page size from here, and BaseConfig re-exports the offline root and the three
 * body font sizes. Only slideMenuMode and indexStyle are non-final and can change at run time.
 */
package com.eldero.android.product.jni;

import android.os.Environment;

/**
 * 应用的编译期配置：消息码、请求参数、存储路径、正文样式、界面样式
 */
public class ApiCallback {
	// 请求失败等消息码
	public static final int REQUEST_FAIL = -1;
	/**
	 * The codes run from -1 to -7 with no repeats, so a handler can tell them apart in a single
	 * switch.
	 */
	public static final int requestFailed = -2;
	public static final int refreshFailed = -3;
	public static final int requestDone = -4;
	public static final int failCode = -5;
	public static final int FAILURE = -6;
	public static final int msgNoData = -7;

	/** 列表每页条数 */
	public static final int pageSize = 20;
	/** 侧滑菜单：1 左菜单，2 右菜单，3 左右菜单 */
	public static int slideMenuMode = 3;
	/** 首页样式：1 频道列表（内容区为欢迎页），2 九宫格，3 两列，4 资讯首页 */
	public static int indexStyle = 2;

	// 请求参数
	public static final String siteId = "1";
	public static final String clientType = "2";
	public static final String uuid = "jmportal-android";
	public static final String version = "1.0";

	// 存储路径
	public static final String baseDir = Environment.getExternalStorageDirectory() + "/jmportal/";
	/**
	 * baseDir is computed once, when the class loads. With external storage at
	 * /storage/emulated/0, readerDir is "/storage/emulated/0/jmportal/reader/".
	 */
	public static final String readerDir = baseDir + "reader/";
	public static final String offlineDir = baseDir + "offline/";
	public static final String resourceRoot = offlineDir;

	// 正文样式
	public static final String lineHeight = "1.8em";
	public static final String themeColor = "#c8161d";
	public static final String nameFontSize = "16px";
	public static final String timeFontSize = "12px";
	public static final String contentFontSize = "17px";
	public static final String titleFontSize = "21px";
	public static final String infoFontSize = "13px";
	public static final String titleBarColor = "#c8161d";
	public static final String sourceBarColor = "#999999";
	public static final String fontSizeLarge = "20px";
	public static final String fontSizeMedium = "17px";
	public static final String fontSizeSmall = "15px";
	public static final String[] headerColors = {"#c8161d", "#1e88e5", "#43a047", "#fb8c00", "#8e24aa"};
}
