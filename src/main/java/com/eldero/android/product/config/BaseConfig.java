/*
 * Re-exports the offline resource root and the three body font sizes from ApiCallback, so both
 * classes always hold the same values.
 */
package com.eldero.android.product.config;

import com.eldero.android.product.jni.ApiCallback;

/**
 * 离线正文的存储位置与字号
 */
public class BaseConfig {
	/** 离线资源根目录（其下为 res<栏目>/<栏目>/info<编号>/） */
	public static final String SAVE_PATH = ApiCallback.resourceRoot;

	public static final String FONT_SIZE_SMALL = ApiCallback.fontSizeSmall;
	public static final String FONT_SIZE_MEDIUM = ApiCallback.fontSizeMedium;
	public static final String FONT_SIZE_LARGE = ApiCallback.fontSizeLarge;
}
