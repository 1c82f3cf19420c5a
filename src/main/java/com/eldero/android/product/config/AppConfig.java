package com.eldero.android.product.config;

import com.eldero.android.product.jni.ApiCallback;

/**
 * 离线下载的存储位置
 */
public class AppConfig {
	/** 下载的离线压缩包所在目录（文件名 res<编号>.zip） */
	public static final String OFFLINE_ZIP_PATH = ApiCallback.offlineDir;
	/** 离线压缩包解压目录（其下为 /res<编号>） */
	public static final String OFFLINE_RES_PATH = ApiCallback.baseDir + "offline";
}
