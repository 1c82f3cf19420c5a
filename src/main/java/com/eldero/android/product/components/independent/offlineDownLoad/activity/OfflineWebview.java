/*
 * Shows an online link inside a WebView. The intent supplies the title and the "hudongurl" link.
 * initWebView turns on zoom, JavaScript, DOM storage and geolocation, then attaches the download
 * listener, OfflineWebViewClient and OfflineChromeClient and loads the link, or shows a toast when
 * the link is missing. Toolbar buttons go through onClick for back, forward, reload and closing.
 * PageClient keeps navigation inside the view, shows the no-data layout on errors and updates the
 * arrow icons; ChromeClient drives the progress bar and answers geolocation prompts.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;

public class OfflineWebview extends BaseActivity implements View.OnClickListener {

    private String title = "";
    private String linkUrl = "";
    private TextView titleView;

    private WebView webView;
    protected LinearLayout noDataLayout;
    private RelativeLayout backLayout;
    public RelativeLayout topLayout;
    private ImageView goBackButton,forwardButton,refreshButton;
    public Button topSettingButton;
    protected boolean isFirstLoad = true;
    protected boolean isVisible = true;
    private ProgressBar progressBar;
    /**
     * Last value reported by onProgressChanged, from 0 to 100.
     */
    private int progress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_link_webview_content);
        setupViews();
        initViews();
        initWebView();
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is paused after the activity's own teardown.
        webView.onPause();
    }

    @Override
    public void setupViews() {
        // Runs before initViews so the title is ready for titleView; either extra may be null.
        title = this.getIntent().getStringExtra("title");
        linkUrl = this.getIntent().getStringExtra("hudongurl");
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.webview_progress);

        backLayout = (RelativeLayout) findViewById(R.id.back_btn);
        topSettingButton = (Button) findViewById(R.id.top_setting_btn);
        topLayout = (RelativeLayout) findViewById(R.id.top_rl);

        titleView = (TextView) findViewById(R.id.title_txt);
        goBackButton = (ImageView) findViewById(R.id.webview_goback_btn);
        forwardButton = (ImageView) findViewById(R.id.webview_forword_btn);
        refreshButton = (ImageView) findViewById(R.id.webview_refresh_btn);

        webView = (WebView) findViewById(R.id.content_webview);
        noDataLayout = (LinearLayout) findViewById(R.id.content_nodata);
        titleView.setText(title);
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWebView(){
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultFontSize(17);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDisplayZoomControls(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private "database" directory if needed; its path stores geolocation
        // permissions.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        webView.setLongClickable(true);
        webView.setDownloadListener(new FileDownloadListener(this));
        webView.setWebViewClient(new OfflineWebViewClient(this));
        webView.setWebChromeClient(new OfflineChromeClient(this));
        // A null or empty link loads nothing, and the screen keeps its layout with only the toast
        // shown.
        if(linkUrl != null && !"".equals(linkUrl)) {
            webView.clearView();
            webView.loadUrl(linkUrl);
        }else {
            MessageToast.getInstance().showMessage(getResources().getString(R.string.article_no_link), this);
        }
        backLayout.setOnClickListener(this);
        goBackButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        topSettingButton.setOnClickListener(this);
    }

    /**
     * Back, forward and reload first restore the WebView and hide the no-data layout, since an
     * earlier load error may have swapped them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and forward act only when the WebView's history allows the move.
            case R.id.webview_goback_btn:
                    if (webView.canGoBack()) {
                        webView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        webView.goBack();
                    }
                break;
            case R.id.webview_forword_btn:
                if (webView.canGoForward()) {
                    webView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    webView.goForward();
                }
                break;
            case R.id.webview_refresh_btn:
                // Reload needs a non-empty link, matching the check that decided whether anything
                // was loaded at all.
                if(linkUrl != null && !"".equals(linkUrl)) {
                    webView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    webView.reload();
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Any error swaps to the no-data layout; a host lookup failure also shows the
            // bad-network toast.
            super.onReceivedError(view, errorCode, description, failingUrl);
            webView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                Toast.makeText(OfflineWebview.this,
                        getString(R.string.bad_net), Toast.LENGTH_SHORT)
                        .show();
            }
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onPageFinished(WebView view, String url) {
            if(webView.canGoBack()){
                goBackButton.setBackgroundResource(R.drawable.article_link_goback);
            }else{
                goBackButton.setBackgroundResource(R.drawable.article_link_nogoback);
            }

            if(webView.canGoForward()){
                forwardButton.setBackgroundResource(R.drawable.article_link_goforword);
            }else{
                forwardButton.setBackgroundResource(R.drawable.article_link_nogoforword);
            }
            super.onPageFinished(view, url);
        }
    }

    class ChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // Returning false lets the WebView handle the alert in its default way.
            return false;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value, such as 40, makes it visible again if
            // hidden and sets it to that value.
            progress = newProgress;
            if(OfflineWebview.this.progress == 100){
                progressBar.setVisibility(View.GONE);
            }else {
                if(progressBar.getVisibility() == View.GONE){
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(OfflineWebview.this.progress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Grants geolocation to the requesting origin without remembering it, so the prompt
            // can come again in later sessions.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
