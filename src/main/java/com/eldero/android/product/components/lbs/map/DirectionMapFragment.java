/*
 * Shows a driving route from the device's stored position to a destination passed in the fragment
 * arguments, as a web page in a WebView. onActivityCreated reads the current coordinates from the
 * "mapinfo" preferences, wires the toolbar through initViews, then loadPage builds the direction
 * URL and loads it behind a progress dialog. The nested page client closes that dialog, marks the
 * passed list entity as read and updates the back and forward button images each time a page
 * finishes. Leaving the page, from the top back area or onBack, opens the sliding menu, starts the
 * activity named in the arguments, or returns the entity to the caller.
 */
package com.eldero.android.product.components.lbs.map;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

/**
 * 导航地图
 */
public class DirectionMapFragment extends Fragment implements View.OnClickListener,
        WrapFragmentActivity.PageCallback {
    private RelativeLayout topBackLayout;
    private ImageView goBackButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private View rootView;
    /**
     * Set up in initViews; the toolbar buttons move through its history.
     */
    private WebView webView = null;
    // 进度框
    ProgressDialog progressDialog;
    // 要指向的经纬度
    private String destLatitude;
    private String destLongitude;
    private String destAddress;
    // 当前经纬度
    private String latitude;
    private String longitude;
    private String locationName;
    /**
     * Built once in loadPage and reused for the initial load only.
     */
    private String url;
    /**
     * Class name within this app's package to start on close; null or empty means the page returns
     * a result instead.
     */
    protected String targetName;
    /**
     * Replaced in readArguments by the "listEntity" argument, which becomes null when that key is
     * absent.
     */
    protected InfoListEntity entity = new InfoListEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here (attachToRoot false); the fragment host adds the returned view.
        rootView = inflater.inflate(R.layout.lbs_map_activity, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empty-string defaults when nothing is stored; loadPage tests for them to warn the user.
        SharedPreferences mapinfo = getActivity().getSharedPreferences(
                "mapinfo", Context.MODE_PRIVATE);
        latitude = mapinfo.getString("latitude", "");
        longitude = mapinfo.getString("longitude", "");
        locationName = mapinfo.getString("locationName", "");
        // initViews must run first because loadPage uses webView and progressDialog, which it
        // creates.
        initViews();
        loadPage();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // Shown in loadPage and dismissed by the page client when a load finishes.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("请稍候...");
        webView = (WebView) rootView.findViewById(R.id.webview);
        goBackButton = (ImageView) rootView
                .findViewById(R.id.webview_goback_btn);
        forwardButton = (ImageView) rootView
                .findViewById(R.id.webview_forword_btn);
        refreshButton = (ImageView) rootView
                .findViewById(R.id.webview_refresh_btn);
        topBackLayout = (RelativeLayout) rootView.findViewById(R.id.top_back_rl);
        // All four controls share this fragment as listener; onClick tells them apart by view id.
        topBackLayout.setOnClickListener(this);
        goBackButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    /**
     * 加载页面URL
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
        // Runs first so the destination fields are set before the URL is built; without arguments
        // they stay null and concatenate as "null".
        readArguments();
        // 配置WEBVIEW
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // RouteWebViewClient extends MapPageClient, so the finish handling below still runs
        // through super.
        webView.setWebViewClient(new RouteWebViewClient(this));

        // Example: latitude "32.0", longitude "118.8", name "Home" give
        // origin=latlng:32.0,118.8|name:Home; the destination part is built the same way from the
        // arguments.
        url = "http://api.map.baidu.com/direction?origin=latlng:" + latitude
                + "," + longitude + "|name:" + locationName
                + "&destination=latlng:" + destLatitude + ","
                + destLongitude + "|name:" + destAddress
                + "&mode=driving" + "&region=南京&output=html&src=示例软件|微门户3.0.0";
        // Only a warning: a duration of 1 is Toast.LENGTH_LONG, and the page still loads with an
        // empty origin.
        if ("".equals(latitude) || "".equals(longitude)) {
            Toast.makeText(getActivity(), "对不起，系统不能获取到您所在位置的经纬度。", 1)
                    .show();
        }
        progressDialog.show();
        // Blanks any earlier content before the new load.
        webView.clearView();
        webView.loadUrl(url);
    }

    /**
     * 传递的参数
     */
    private void readArguments() {
        // Null when the fragment was created without a bundle; every destination field then stays
        // null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            destLatitude = arguments.getString("latitude");
            destLongitude = arguments.getString("longitude");
            destAddress = arguments.getString("address");
            entity = (InfoListEntity) arguments
                    .getSerializable("listEntity");
            targetName = arguments.getString("tragetName");
        }
    }

    /**
     * Checks three exits in order: sliding-menu host, named target activity, then result back to
     * the caller.
     */
    public void closePage() {
        // This host wins even when a target name was passed.
        if (getActivity() instanceof SlideMenuActivity) {
            SlideMenuActivity activity = (SlideMenuActivity) getActivity();
            activity.showMenu();
        }
        // 判断是否有跳转目标
        else if (targetName != null && !"".equals(targetName)) {
            // 跳转到目标并关闭本页面
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(getActivity()
                    .getPackageName(), new String(targetName));
            intent.setComponent(componentName);
            startActivity(intent);
            getActivity().finish();
        } else {
            // 需要返回数据
            Intent intent = getActivity().getIntent();
            intent.putExtra("result", "readok");
            intent.putExtra("listEntity", entity);
            // The caller receives result code 33 with "result" set to "readok" and the entity,
            // which may be null.
            getActivity().setResult(33, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onBack() {
        closePage();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back_rl) {
            closePage();
        } else if (v.getId() == R.id.webview_goback_btn) {
            // Guards make clicks at either end of history do nothing.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v.getId() == R.id.webview_forword_btn) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (v.getId() == R.id.webview_refresh_btn) {
            webView.reload();
        }
    }

    @SuppressLint("ResourceAsColor")
    class MapPageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every link inside this WebView; returning true tells the WebView the client
            // handled it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onPageFinished(WebView view, String url) {
            progressDialog.dismiss();
            // Null when the arguments carried no "listEntity".
            if (entity != null) {
                entity.setRead(true);
            }
            // Runs after each finished load; on the first page canGoBack is false, so the back
            // button shows the disabled image.
            if (webView.canGoBack()) {
                goBackButton
                        .setBackgroundResource(R.drawable.article_link_goback_selector);
            } else {
                goBackButton
                        .setBackgroundResource(R.drawable.article_link_nogoback);
            }
            if (webView.canGoForward()) {
                forwardButton
                        .setBackgroundResource(R.drawable.article_link_goforword_selector);
            } else {
                forwardButton
                        .setBackgroundResource(R.drawable.article_link_nogoforword);
            }
            super.onPageFinished(view, url);
        }
    }
}
