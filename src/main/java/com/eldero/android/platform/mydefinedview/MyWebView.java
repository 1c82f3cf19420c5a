package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 正文/互动页使用的 WebView
 */
public class MyWebView extends WebView {

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 页面加载完成的回调 */
	public interface PageLoadListener {
		void onPageLoaded(String url);
	}
}
