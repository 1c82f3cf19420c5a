package com.eldero.android.product.application;

import android.app.Application;

import com.eldero.android.platform.util.AppConfig;

/**
 * 应用入口：初始化全局配置
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.initialize(getPackageName(), this);
	}
}
