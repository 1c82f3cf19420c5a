/*
 * Loads one web address from the arguments into a full-page MyWebView with no toolbar. loadData
 * loads at most once per fragment instance: the first onPageLoaded callback sets hasLoaded, and
 * later calls return at once. onBack walks back through web history first, then leaves the page
 * and always reports the item as read to the caller.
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

public class WebFragment extends Fragment implements
        MyWebView.PageLoadListener, WrapFragmentActivity.PageCallback {
    @ViewInject(R.id.content_webview1)
    private MyWebView webView;
    private View rootView;
    private String url;
    protected boolean hasLoaded;
    protected InfoListEntity listEntity;

    static {
        fixHelper.fixfunc(new int[]{159, 160, 161, 162, 163, 164, 165, 166, 167});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.web_fragment, container, false);
        // inject must run before initViews because it is what assigns webView.
        ViewUtils.inject(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        url = getArguments().getString("hudongurl");
        listEntity = (InfoListEntity) getArguments().getSerializable("listEntity");
        initWebView();
        loadData();
    }

    private void initViews() {
        // Overlay scroll bars drawn inside the content do not take layout width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setPageLoadListener(this);
    }

    public void loadData() {
        // 只加载一次
        if (hasLoaded) {
            return;
        }
        // A missing or empty address leaves hasLoaded false, so each later loadData call shows the
        // toast again.
        if (url == null || "".equals(url)) {
            MessageToast.getInstance().show(getString(R.string.article_no_link), getActivity());
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onPageLoaded(String localString) {
        // Any finished page sets the flag, including pages reached through links.
        hasLoaded = true;
    }

    @Override
    public void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // Follows the same exit rules as ToolbarWebFragment, except that the result extra is
        // always "readok". In SlideMenuActivity the menu opens and the activity keeps running.
        String targetName = getArguments().getString("tragetName");
        if (getActivity() instanceof SlideMenuActivity) {
            ((SlideMenuActivity) getActivity()).showMenu();
            return;
        } else if (targetName != null && !"".equals(targetName)) {
            startActivity(new Intent().setComponent(new ComponentName(getActivity().getPackageName(), targetName)));
        } else {
            Intent intent = getActivity().getIntent();
            intent.putExtra("result", "readok");
            intent.putExtra("listEntity", listEntity);
            getActivity().setResult(33, intent);
        }
        getActivity().finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
