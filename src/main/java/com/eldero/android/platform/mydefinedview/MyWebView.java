/*
 * A WebView whose listener setter installs a WebViewClient that keeps link navigation inside this
 * view and reports every finished page load to the given PageLoadListener.
 */
package com.eldero.android.platform.mydefinedview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 正文/互动页使用的 WebView：页面在本控件中打开，加载完成时通知 PageLoadListener
 */
public class MyWebView extends WebView {
	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 页面加载完成的回调 */
	public interface PageLoadListener {
		void onPageLoaded(String url);
	}

	/**
	 * Each call installs a new WebViewClient and replaces any earlier one. The listener must be
	 * non-null because it is called on every page finish.
	 */
	public void setPageLoadListener(final PageLoadListener listener) {
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets this WebView load the URL itself instead of handing it to
				// another app.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				listener.onPageLoaded(url);
			}
		});
	}
}
