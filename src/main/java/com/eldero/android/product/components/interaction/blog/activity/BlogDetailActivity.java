/*
 * Shows one microblog post in a WebView. onCreate reads the post id from the launching intent,
 * sets up the views and listeners, and then starts a LoadBlogThread that fetches and parses the
 * post off the main thread. That thread returns its result on the UI thread through the
 * package-level static accessors, which store the post in blog and render the HTML that BlogModel
 * builds from it. The share and comment listeners read blog through the same accessors and act
 * only after a load has succeeded. The toolbar listener reloads the post or changes the text zoom
 * kept under the font_pos preference.
 */
package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebSettings;
import android.widget.Button;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.product.components.base.content.JsBridge;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;
import com.eldero.android.product.components.interaction.blog.model.BlogModel;
import com.eldero.android.product.jni.NativeApi;

public class BlogDetailActivity extends Activity {

    protected View.OnClickListener backListener;
    public View.OnClickListener shareListener;
    private View.OnClickListener moreListener;

    private JsBridge dataLoader;
    /**
     * Null until LoadBlogThread succeeds; a failed reload leaves the previously loaded post in
     * place.
     */
    private BlogEntity blog;
    private BlogModel blogService;

    protected Button backButton;
    public Button shareButton;
    protected Button refreshButton;
    protected Button commentButton;
    public Button praiseButton;
    protected Button moreButton;
    protected WebView webView;
    private String blogTitle;

    /**
     * 博客ID
     */
    private String blogId;

    private int pageIndex;
    /**
     * Package-private so CommentClickListener can pass it on; it is reassigned on every load,
     * including a refresh.
     */
    String blogUrl;

    static {
        fixHelper.fixfunc(new int[]{1366, 1367, 1368, 1369, 1370, 1371, 1372, 1373, 1374});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /** 字号菜单各项的网页文字缩放 */
    static final int[] TEXT_ZOOMS = {120, 100, 85};

    public BlogDetailActivity() {
    }

    // 供同包的监听类和加载线程访问私有成员
    static BlogEntity setBlogOf(BlogDetailActivity activity, BlogEntity blog) {
        activity.blog = blog;
        return blog;
    }

    static BlogEntity blogOf(BlogDetailActivity activity) {
        return activity.blog;
    }

    static void showBlogHtml(BlogDetailActivity activity, String html) {
        activity.loadHtml(html);
    }

    static void notifyLoadFailed(BlogDetailActivity activity) {
        activity.showLoadFailed();
    }

    static BlogModel blogServiceOf(BlogDetailActivity activity) {
        return activity.blogService;
    }

    static void reloadBlog(BlogDetailActivity activity) {
        activity.loadBlog(activity.blogId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_detail);
        // getStringExtra gives null when the extra is absent, and that value is passed unchanged
        // to the URL builder.
        blogId = getIntent().getStringExtra("blogId");
        blogService = new BlogModel(this, null);
        // Must exist before setupWebView runs, because that method registers it as the script
        // interface.
        dataLoader = new JsBridge(this);
        // Must run before setupWebView and setupListeners, which both dereference the views looked
        // up here.
        findViews();
        setupWebView();
        setupListeners();
        loadBlog(blogId);
    }

    private void findViews() {
        webView = (WebView) findViewById(R.id.blog_webview);
        backButton = (Button) findViewById(R.id.blog_back);
        shareButton = (Button) findViewById(R.id.blog_share);
        refreshButton = (Button) findViewById(R.id.blog_refresh);
        commentButton = (Button) findViewById(R.id.blog_comment);
        moreButton = (Button) findViewById(R.id.blog_more);
    }

    // 在后台线程从服务器加载这条微博
    private void loadBlog(String blogId) {
        // Stored before the thread starts, so the comment screen later receives the same URL that
        // was fetched.
        blogUrl = buildBlogUrl(blogId);
        new LoadBlogThread(this, blogUrl).start();
    }

    // 工具栏：返回、刷新、字号菜单归工具栏监听，分享、评论各有监听
    private void setupListeners() {
        backListener = new ToolbarClickListener(this);
        // One ToolbarClickListener instance serves back, refresh and the font menu, and it tells
        // them apart by view id.
        moreListener = backListener;
        shareListener = new ShareClickListener(this);
        backButton.setOnClickListener(backListener);
        refreshButton.setOnClickListener(backListener);
        moreButton.setOnClickListener(moreListener);
        shareButton.setOnClickListener(shareListener);
        commentButton.setOnClickListener(new CommentClickListener(this));
    }

    // 网页：脚本打开图片（methods.getUrl），字号用保存的
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // The saved menu position selects the zoom; with no saved value the default 1 gives
        // TEXT_ZOOMS[1], which is 100 percent.
        settings.setTextZoom(TEXT_ZOOMS[(Integer) SharedPrefs.get(this, "font_pos", 1)]);
        webView.addJavascriptInterface(dataLoader, "methods");
    }

    private void loadHtml(String html) {
        // With a null base URL, relative links in the HTML resolve against about:blank; the text
        // is decoded as UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    private String buildBlogUrl(String blogId) {
        return NativeApi.getInstance().getBlogDetailUrl(blogId);
    }

    // 加载失败
    private void showLoadFailed() {
        MessageToast.getInstance().show(getString(R.string.blog_load_fail), this);
    }
}
