/*
 * Backs the detail ViewPager with one WebView per solicitation, all created up front. When the
 * pager instantiates a page, a new SuggestionService fetches that record's content.
 * PageLoadHandler returns the HTML with its position, and loadPage renders it into the matching
 * WebView. setPrimaryItem records the WebView of the current page.
 */
package com.eldero.android.product.components.interaction.suggestion.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.eldero.android.R;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionRecord;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;

import java.util.ArrayList;

public class WebPagerAdapter extends PagerAdapter {
	private ArrayList<SuggestionRecord> items = new ArrayList<SuggestionRecord>();
	/**
	 * Kept in step with items, so webViews.get(i) shows items.get(i). getCount reads this list, so
	 * records added after construction get no page.
	 */
	private ArrayList<View> webViews = new ArrayList<View>();
	private WebView webView;
	private Activity activity;
	private SuggestionService loader;
	private Handler handler;

	@SuppressLint("HandlerLeak")
	public WebPagerAdapter(Activity activity,
			ArrayList<SuggestionRecord> items) {
		this.activity = activity;
		this.items = items;
		this.createViews(this.items);
		handler = new PageLoadHandler(this);
	}

	public void createViews(ArrayList<SuggestionRecord> items) {
		for (int i = 0; i < items.size(); i++) {
			webViews.add(this.createWebView());
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private WebView createWebView() {
		// Inflates the layout without a parent and keeps only the WebView inside it.
		final WebView page = (WebView) ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.suggestion_webview, null).findViewById(
				R.id.content_webview);
		final WebSettings settings = page.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLoadsImagesAutomatically(true);
		page.setBackgroundColor(Color.TRANSPARENT);
		settings.setJavaScriptEnabled(true);
		page.setVerticalScrollBarEnabled(false);
		page.getSettings().setDomStorageEnabled(true);
		page.setLongClickable(true);
		return page;
	}

	@Override
	public int getCount() {
		return webViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each call gets a new service bound to the same handler. Replies from several loads in
		// flight therefore all reach PageLoadHandler, each tagged with its own position.
		loader = new SuggestionService(activity, handler);
		// Content is fetched again every time the pager instantiates a page, including when the
		// user swipes back to a page it had destroyed.
		loader.loadContent(position, items.get(position).getSolicitationId());
		((ViewPager) container).addView(webViews.get(position));
		return webViews.get(position);
	}

	/**
	 * This only detaches the view. The WebView stays in webViews and is added again if the page
	 * comes back.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(webViews.get(position));
	}

	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		this.setWebView((WebView) object);
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	/**
	 * clearView drops the old content first. The HTML is then loaded as UTF-8 text/html with an
	 * empty base URL.
	 */
	void loadPage(String html, int position) {
		((WebView) webViews.get(position)).clearView();
		((WebView) webViews.get(position)).loadDataWithBaseURL("", html,
				"text/html", "utf-8", "");
	}
}
