/*
 * Activity that shows goods details in a WebView, from either a URL or an HTML string passed in
 * the intent. A non-empty "tuwenurl" is loaded directly. Otherwise "content" is rendered as HTML,
 * and a null, empty or "outime" value shows the no-data layout instead. The inner client keeps
 * navigation inside the view, switches to the no-data layout on load errors and updates the back
 * and forward button images after each page. The click handler drives back, forward, refresh and
 * close.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;

public class ShopWebView extends BaseActivity implements View.OnClickListener{
	
	private WebView webView;
	private RelativeLayout backButtonLayout;
	/**
	 * Shown in place of the web view when there is nothing to show or a load fails; the back,
	 * forward and refresh actions hide it again.
	 */
	protected LinearLayout noDataLayout;
	
	private String content;
	/**
	 * Remote page address. When non-empty it takes priority over content, and it is the only case
	 * in which refresh works.
	 */
	private String tuwenUrl;
	private String gid;
	
	private ImageView goBackButton;
	private ImageView goForwardButton;
	private ImageView refreshButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sale_webview);
		// initViews must run before initData, which uses webView and the buttons.
		initViews();
		initData();
	}
	
	private void initViews(){
		backButtonLayout = (RelativeLayout)findViewById(R.id.back);
		webView = (WebView)findViewById(R.id.webview);
		noDataLayout = (LinearLayout)findViewById(R.id.content_nodata);
		goBackButton = (ImageView)findViewById(R.id.webview_goback_btn);
		goForwardButton = (ImageView)findViewById(R.id.webview_forword_btn);
		refreshButton = (ImageView)findViewById(R.id.webview_refresh_btn);
		
		backButtonLayout.setOnClickListener(this);
		goBackButton.setOnClickListener(this);
		goForwardButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initData(){
		Intent intent = getIntent();
		gid = intent.getStringExtra("gid");
		tuwenUrl = intent.getStringExtra("tuwenurl");
		content = intent.getStringExtra("content");
		Log.i("fpp123", tuwenUrl+"@"+content);
		webView.getSettings().setJavaScriptEnabled(true);
		// The client is installed before any load, so link handling and error display apply to the
		// first page too.
		webView.setWebViewClient(new ShopWebViewClient());
		
		if (tuwenUrl != null && !"".equals(tuwenUrl)) {
			webView.loadUrl(tuwenUrl);
		} else {
			loadContent(content);
		}
	}
	
	private void loadContent(String content) {
		// The previous page is cleared before deciding what to show.
		webView.clearView();
		

		// "outime".equals is null-safe, so null content reaches this branch without an exception.
		if ("outime".equals(content) || content == null|| "".equals(content)) {
			webView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			// Content is rendered as UTF-8 HTML with an empty base URL and an empty history URL.
			webView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
		}
	}
	
	class ShopWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link loads into this same view and is reported as handled, so no external
			// browser opens.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any reported error replaces the web view with the no-data layout until back, forward
			// or refresh shows it again.
			view.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);

			// Only a failed host lookup gets a toast; other errors just show the no-data layout.
			if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) { // -2
				Toast.makeText(ShopWebView.this, getString(R.string.bad_net),
						Toast.LENGTH_SHORT).show();
			}
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public void onPageFinished(WebView view, String url) {
			//判断是否可以执行前进后退操作
			if (view.canGoBack()) {
				goBackButton
						.setBackgroundResource(R.drawable.article_link_goback);
			} else {
				goBackButton
						.setBackgroundResource(R.drawable.article_link_nogoback);
			}

			if (view.canGoForward()) {
				goForwardButton
						.setBackgroundResource(R.drawable.article_link_goforword);
			} else {
				goForwardButton
						.setBackgroundResource(R.drawable.article_link_nogoforword);
			}

			super.onPageFinished(view, url);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Buttons are told apart by id, because this activity is the single listener for all four.
		if (v.getId() == R.id.back) {
			finish();
		} else if (v.getId() == R.id.webview_goback_btn) {
			// Visibility is restored first, because an earlier error may have hidden the web view.
			if (webView.canGoBack()) {
				webView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				webView.goBack();
			}
		} else if (v.getId() == R.id.webview_forword_btn) {
			if (webView.canGoForward()) {
				webView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				webView.goForward();
			}
		} else if (v.getId() == R.id.webview_refresh_btn) {
			// Refresh applies only in URL mode; with HTML content it does nothing.
			if (tuwenUrl != null && !"".equals(tuwenUrl)) {
				webView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				webView.reload();
			}
		}
	}
}
