/*
 * Shows a web address from the arguments in a MyWebView, with a title bar and back, forward and
 * refresh buttons. ViewUtils.inject fills the @ViewInject fields from the inflated layout, so it
 * must run before initViews or any other use of those fields. MyWebView reports finished pages
 * through onPageLoaded, which keeps the toolbar buttons in step with the history and records that
 * a page was read. onBack steps back through web history before leaving, and the result it returns
 * says whether any page finished loading.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MyWebView;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.lidroid.xutils.view.annotation.ViewInject;
import android.content.ComponentName;
import android.content.Intent;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.lidroid.xutils.ViewUtils;

public class ToolbarWebFragment extends Fragment implements
		View.OnClickListener, MyWebView.PageLoadListener, WrapFragmentActivity.PageCallback {
	@ViewInject(R.id.top_rl)
	public RelativeLayout topLayout;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.btn_linear)
	public LinearLayout btnLayout;
	@ViewInject(R.id.top_back_img)
	private ImageView backImage;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView arrowBackImage;
	@ViewInject(R.id.title_txt)
	private TextView titleView;
	@ViewInject(R.id.content_webview1)
	private MyWebView webView;
	private View rootView;

	private String url;
	private String pageUrl;
	protected String title;
	protected boolean isRead;
	protected boolean isFavorite;

	protected InfoListEntity listEntity;

	static {
		fixHelper.fixfunc(new int[]{212, 213, 214, 215, 216, 217, 218, 219, 220, 221, 222});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.toolbar_web, container, false);
		ViewUtils.inject(this, rootView);
		initViews();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle arguments = getArguments();
		// hudongurl may be missing or empty; loadData then only shows a toast.
		url = arguments.getString("hudongurl");
		title = arguments.getString("title");
		listEntity = (InfoListEntity) arguments.getSerializable("listEntity");
		titleView.setText(title);
		initListeners();
		initWebView();
		loadData();
	}

	private void initViews() {
		// 在主界面中显示菜单按钮，单独打开时显示返回箭头
		boolean inMain = getActivity() instanceof SlideMenuActivity;
		backImage.setVisibility(inMain ? View.VISIBLE : View.GONE);
		arrowBackImage.setVisibility(inMain ? View.GONE : View.VISIBLE);
	}

	private void initListeners() {
		backLayout.setOnClickListener(this);
		// The three buttons are looked up inside btnLayout, and their ids also pick the branch in
		// onClick.
		btnLayout.findViewById(R.id.webview_goback_btn).setOnClickListener(this);
		btnLayout.findViewById(R.id.webview_forword_btn).setOnClickListener(this);
		btnLayout.findViewById(R.id.webview_refresh_btn).setOnClickListener(this);
	}

	private void initWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setPageLoadListener(this);
	}

	public void loadData() {
		if (url == null || "".equals(url)) {
			MessageToast.getInstance().show(getString(R.string.article_no_link), getActivity());
			return;
		}
		// isRead is reset for each load and set again only when MyWebView reports a finished page.
		isRead = false;
		// Passing null updates the buttons without recording a page.
		onPageLoaded(null);
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.top_back_rl:
				onBack();
				break;
			case R.id.webview_goback_btn:
				if (webView.canGoBack()) {
					webView.goBack();
				}
				break;
			case R.id.webview_forword_btn:
				if (webView.canGoForward()) {
					webView.goForward();
				}
				break;
			case R.id.webview_refresh_btn:
				webView.reload();
				break;
			default:
				break;
		}
	}

	@Override
	public void onPageLoaded(String pageUrl) {
		// 加载完成（pageUrl 为 null 时是开始加载）：前进后退按钮按历史记录可用
		if (pageUrl != null) {
			// pageUrl keeps only the last finished address.
			this.pageUrl = pageUrl;
			isRead = true;
		}
		btnLayout.findViewById(R.id.webview_goback_btn).setEnabled(webView.canGoBack());
		btnLayout.findViewById(R.id.webview_forword_btn).setEnabled(webView.canGoForward());
	}

	@Override
	public void onBack() {
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		// Once the history is empty, the page is left in one of three ways. In SlideMenuActivity
		// the menu is shown and nothing finishes. With a target name, that activity is started.
		// Otherwise the caller gets result code 33, with "readok" only if a page finished and an
		// empty string if not.
		String targetName = getArguments().getString("tragetName");
		if (getActivity() instanceof SlideMenuActivity) {
			((SlideMenuActivity) getActivity()).showMenu();
			return;
		} else if (targetName != null && !"".equals(targetName)) {
			startActivity(new Intent().setComponent(new ComponentName(getActivity().getPackageName(), targetName)));
		} else {
			Intent intent = getActivity().getIntent();
			intent.putExtra("result", isRead ? "readok" : "");
			intent.putExtra("listEntity", listEntity);
			getActivity().setResult(33, intent);
		}
		getActivity().finish();
	}

	@SuppressLint("NewApi")
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is destroyed along with the fragment, so it must not be used after
		// onDestroy.
		webView.destroy();
	}
}
