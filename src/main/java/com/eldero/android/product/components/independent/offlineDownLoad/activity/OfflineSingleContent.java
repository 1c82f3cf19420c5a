/*
 * Shows one downloaded article offline. setupViews reads the item and category from the intent and
 * parses the item's local json.txt into content. initViews wires the buttons and the WebView, and
 * initContent hands the item and content to HtmlContentBuilder together with the handler.
 * showContent loads the HTML text it is given, with the chosen font size, into the WebView. The
 * back key returns the item to the caller with result code 33.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.util.FileUtils;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.product.config.BaseConfig;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.ActivityHolder;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.model.ContentInfo;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.task.HtmlContentBuilder;

/**
 * 离线内容展示
 */
public class OfflineSingleContent extends BaseActivity {

    private OfflineWebview.PageClient webViewClient;
    private HtmlContentBuilder contentParser;

    /**
     * Replaced in setupViews by the item passed under the "listEntity" extra.
     */
    protected DownloadItem listEntity = new DownloadItem();

    /**
     * Button-sized dimensions scaled from a 720x1280 reference screen by initScreenSize.
     */
    private int scaledWidth;
    private int scaledHeight;

    protected Button shareButton;
    protected Button collectButton;
    protected Button oriTextButton;
    protected Button fontButton;
    protected Button backButton;
    protected WebView webView;

    protected ProgressBar progressBar;
    protected LinearLayout noDataLayout;

    private boolean collected = false;

    private Handler handler;

    /**
     * CSS font size picked by applyFontSize; showContent swaps it in for the medium size found in
     * the HTML.
     */
    String fontSizeStyle = "";

    int position = 0;
    private boolean hasLocalJson = false;

    private HtmlContentBuilder offlineLoader;

    private ContentInfo content;

    private String cateId;

    // 供同包的回调类访问私有字段
    static ContentInfo contentOf(OfflineSingleContent content) {
        return content.content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_single_content);

        // initViews must run before initContent, which sets listeners and backgrounds on its
        // buttons. initHandler must also come first, because the loader built in initContent keeps
        // the handler it is given.
        setupViews();
        initViews();
        initHandler();
        initContent();
    }

    /**
     * Multiplication comes before the integer division to keep precision: a 1080x1920 screen gives
     * 1080*80/720 = 120 and 1920*150/1280 = 225.
     */
    private void initScreenSize(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        scaledWidth = screenWidth * 80 / 720;
        scaledHeight = screenHeight * 150 / 1280;
    }

    private void initViews() {
        shareButton = (Button) findViewById(R.id.content_share);
        fontButton = (Button) findViewById(R.id.font_set);

        collectButton = (Button) findViewById(R.id.content_collect);
        oriTextButton = (Button) findViewById(R.id.content_oritext);
        backButton = (Button) findViewById(R.id.content_back);
        webView = (WebView) findViewById(R.id.content_webview);
        progressBar = (ProgressBar) findViewById(R.id.content_progressbarloading);
        noDataLayout = (LinearLayout) findViewById(R.id.content_nodata);
        fontButton.setOnClickListener(fontClickListener);

        // Runs after findViewById, since initWebView configures the webView found above.
        initScreenSize();
        initWebView();
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    private void initWebView(){
        jsInterface = new ActivityHolder(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(webViewClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.setLongClickable(true);
        // Page JavaScript reaches the ActivityHolder object under the global name "methods".
        webView.addJavascriptInterface(jsInterface, "methods");

        final WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // This second call replaces the client set earlier, so FilePreviewWebViewClient is the one
        // in effect.
        webView.setWebViewClient(new FilePreviewWebViewClient(this));
    }

    private ActivityHolder jsInterface;

    @SuppressLint("HandlerLeak")
    public void initHandler(){
        handler = new ContentHandler(this);
    }

    private void initContent() {
        offlineLoader = new HtmlContentBuilder(this, handler);
        applyFontSize();
        // Only the unchecked branch makes the collect button clickable; the checked branch only
        // changes its icon.
        if (collected) {
            collectButton.setBackgroundResource(R.drawable.article_collectbtn_checked);
        } else {
            collectButton.setClickable(true);
            collectButton.setBackgroundResource(R.drawable.article_collectbtn);
        }

        backButton.setOnClickListener(backClickListener);
        oriTextButton.setOnClickListener(new OriginalLinkClickListener(this));
        loadContent();
    }

    protected View.OnClickListener fontClickListener = new FontSizeClickListener(this);

    private void loadContent(){
        // The progress bar is shown before the loader starts, so it is visible while the article
        // is built.
        progressBar.setVisibility(View.VISIBLE);
        offlineLoader.loadContent(listEntity, content);
    }

    @Override
    public void setupViews() {
        content  = new ContentInfo();
        contentParser = new HtmlContentBuilder(this, handler);
        listEntity = (DownloadItem) getIntent().getSerializableExtra("listEntity");
        cateId = (String) getIntent().getSerializableExtra("cateid");
        // Same path layout as the list screen: category "5" and item 42 give SAVE_PATH +
        // "res5/5/info42/json.txt".
        String jsonPath = BaseConfig.SAVE_PATH + "res"+ cateId + "/"+ cateId + "/info"+ listEntity.getId() + "/json.txt";
        Log.i("fpp123","jsonUrl"+ jsonPath);
        FileUtils f = new FileUtils();
        String json = f.readFileToString(jsonPath);
        // If the file is missing or empty, content stays the empty ContentInfo created above.
        if(json != null && (!"".equals(json))){
            content = contentParser.parseInfo(json);
            hasLocalJson = true;
        }else{
            hasLocalJson =true;
        }
        applyFontSize();
    }

    String extraText = "";

    private void applyFontSize(){
        // The "font_pos" preference defaults to 1 (medium): 0 gives large and 2 gives small. Any
        // other value leaves fontSizeStyle as it was, initially "".
        int fontPos = (Integer) SharedPrefs.get(this, "font_pos", 1);
        switch (fontPos) {
            case 0:
                fontSizeStyle = BaseConfig.FONT_SIZE_LARGE;
                break;
            case 1:
                fontSizeStyle = BaseConfig.FONT_SIZE_MEDIUM;
                break;
            case 2:
                fontSizeStyle = BaseConfig.FONT_SIZE_SMALL;
                break;
        }
    }

    private View.OnClickListener backClickListener = new ReadCompleteListener(this);

    /**
     * Called with the built HTML; the view is cleared first so old content does not show through.
     */
    final void showContent(String newContent) {
        webView.clearView();
        // Null, empty or the literal "outime" hides the WebView and shows the no-data layout
        // instead.
        if (!"outime".equals(newContent) && newContent != null && !"".equals(newContent)) {

            fontButton.setEnabled(true);
            oriTextButton.setEnabled(true);
            collectButton.setEnabled(true);
            shareButton.setEnabled(true);
            // Marking the item finished here means the back key hands a finished item back to the
            // caller.
            listEntity.setFinished(true);

            // replaceAll treats its first argument as a regular expression. With the large
            // preference, every "size: " + MEDIUM becomes "size: " + LARGE.
            newContent = newContent.replaceAll("size: " + BaseConfig.FONT_SIZE_MEDIUM, "size: " + fontSizeStyle);
            Log.i("fpp123","content"+ newContent);
            // The base URL is the item's info folder, so relative image and style paths in the
            // HTML resolve to the downloaded files.
            webView.loadDataWithBaseURL("file://" + BaseConfig.SAVE_PATH + "/res" + cateId + "/" + cateId + "/info" + listEntity.getId() + "/", newContent, "text/html",
                    "utf-8", "");
        } else {
            webView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result code 33 with "readok" and the updated item, then finishes; every
        // other key takes the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 需要传送listEntity给父activity做状态更新
            Intent in = new Intent();
            in.putExtra("result", "readok");
            in.putExtra("listEntity", listEntity);
            setResult(33, in);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
