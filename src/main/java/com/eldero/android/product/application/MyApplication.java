/*
 * Application class that hands its package name and itself to AppConfig.initialize when the
 * process starts, and keeps state shared across screens: the extras map and a reader callback with
 * a plain getter and setter.
 */
package com.eldero.android.product.application;

import android.app.Application;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.product.components.independent.reader.control.shelf.ReaderShelfFragment;

/**
 * 应用入口：初始化全局配置
 */
public class MyApplication extends Application {
	// 各页面共用的数据，如公交定位的城市("city")和经纬度("latlng")
	public java.util.Map<String, Object> extras = new java.util.HashMap<String, Object>();
	// 书架的消息处理，供书籍详情页回报下载进度
	private ReaderShelfFragment.ReaderCallback readerCallback;

	public ReaderShelfFragment.ReaderCallback getReaderCallback() {
		return readerCallback;
	}

	public void setReaderCallback(ReaderShelfFragment.ReaderCallback readerCallback) {
		this.readerCallback = readerCallback;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppConfig.initialize(getPackageName(), this);
	}
}
