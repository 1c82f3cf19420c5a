/*
 * Shows one article in a WebView. reload builds a CallbackHandler and the loaders that post to it,
 * ContentLoadThread fetches the article off the UI thread, and the handler's content message
 * stores the HTML and calls showContent, which renders it at the saved font size. Link taps go
 * through PageLoadClient and a confirm dialog into loadUrl. pageIndex counts how deep the user is
 * in linked pages, so onBack can step back or re-render the article. Listener classes in this
 * package handle the bottom buttons and reach private state through the static accessors.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.product.components.base.content.JsBridge;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.article.detail.ArticleEntity;
import com.eldero.android.product.components.base.article.detail.InfoDetailPresenter;
import com.eldero.android.product.components.base.favorite.manager.FavoriteManager;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.interaction.praise.PraiseController;

public class ArticleFragment extends Fragment implements GestureDetector.OnGestureListener,
        View.OnTouchListener, WrapFragmentActivity.PageCallback {
    private View rootView;
    protected LinearLayout bottomBar;
    protected Button backButton;
    protected Button shareButton;
    protected Button favoriteButton;
    protected Button commentButton;
    protected Button fontButton;
    protected Button moreButton;
    protected TextView titleView;
    protected WebView webView;
    protected ProgressBar progressBar;

    protected InfoListEntity listEntity;
    protected String sourceName;
    private Handler handler;
    /**
     * Is 0 while the article HTML is shown; a value n above 0 means the nth linked page opened
     * from it.
     */
    private int pageIndex;
    /**
     * Is false from the start of each load until PageLoadClient.onPageFinished sets it.
     */
    private boolean hasLoaded;
    /**
     * Set by CallbackHandler from the content message; null until the first content arrives.
     */
    protected ArticleEntity articleData;
    private GestureDetector gestureDetector;
    private SharedPreferences preferences;
    private PraiseController commentManager;
    private FavoriteManager favoriteManager;

    private int downX;
    private int downY;

    private InfoDetailPresenter articleLoader;

    /**
     * Holds the link waiting in the confirm dialog, then the link page being shown; showContent
     * and a dialog cancel set it back to null.
     */
    private String currentUrl;
    /**
     * Holds the article's HTML as delivered in the content message, not an address.
     */
    private String targetUrl;
    /**
     * The article's own address, taken from articleData and used for sharing and for the comment
     * list; null until showContent has rendered content.
     */
    private String contentUrl;
    private String[] imageUrls;

    private Boolean isFavorite;

    /**
     * Attached to the buttons in initListeners. What each does is set by its listener class, and
     * clickListener goes on the more button.
     */
    protected View.OnClickListener onBackClick = new ShareClickListener(this);
    private View.OnClickListener clickListener = new FavoriteClickListener(this);
    public View.OnClickListener onShareClick = new CommentClickListener(this);
    public View.OnClickListener onFavoriteClick = new FontClickListener(this);
    public View.OnClickListener onCommentClick = new MoreClickListener(this);
    public View.OnClickListener onFontClick = new DialogOpenListener(this);

    static {
        fixHelper.fixfunc(new int[]{241, 242, 243, 244, 245, 246, 247, 248, 249, 250, 251, 252, 253, 254, 255, 256, 257,
                258, 259, 260, 261, 262, 263});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * Package-level accessors for the listener, handler and client classes in this package, which
     * cannot reach the private fields; each setter returns the value it stored.
     */
    static int setPageIndexOf(ArticleFragment fragment, int value) {
        fragment.pageIndex = value;
        return value;
    }

    static String targetUrlOf(ArticleFragment fragment) {
        return fragment.targetUrl;
    }

    static String setTargetUrlOf(ArticleFragment fragment, String value) {
        fragment.targetUrl = value;
        return value;
    }

    /**
     * Besides building the address, this changes the title bar when title is non-empty.
     */
    static String buildLinkUrl(ArticleFragment fragment, String url, String title) {
        return fragment.buildUrl(url, title);
    }

    static boolean setHasLoadedOf(ArticleFragment fragment, boolean value) {
        fragment.hasLoaded = value;
        return value;
    }

    static int pageIndexOf(ArticleFragment fragment) {
        return fragment.pageIndex;
    }

    static void loadLink(ArticleFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    static String currentUrlOf(ArticleFragment fragment) {
        return fragment.currentUrl;
    }

    static String setCurrentUrlOf(ArticleFragment fragment, String value) {
        fragment.currentUrl = value;
        return value;
    }

    static boolean hasLoadedOf(ArticleFragment fragment) {
        return fragment.hasLoaded;
    }

    static FavoriteManager favoriteManagerOf(ArticleFragment fragment) {
        return fragment.favoriteManager;
    }

    static void refreshBottomBar(ArticleFragment fragment) {
        fragment.refreshUi();
    }

    static String contentUrlOf(ArticleFragment fragment) {
        return fragment.contentUrl;
    }

    static String[] imageUrlsOf(ArticleFragment fragment) {
        return fragment.imageUrls;
    }

    static InfoDetailPresenter articleLoaderOf(ArticleFragment fragment) {
        return fragment.articleLoader;
    }

    static PraiseController commentManagerOf(ArticleFragment fragment) {
        return fragment.commentManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // rootView must be set before initViews, which looks up every view inside it.
        rootView = inflater.inflate(R.layout.article_content, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listEntity argument is required, because the title line below and most handlers read
        // it without a null check.
        listEntity = (InfoListEntity) getArguments().getSerializable("listEntity");
        // 关闭后要跳转的界面
        sourceName = getArguments().getString("tragetName");
        gestureDetector = new GestureDetector(getActivity(), this);
        titleView.setText(listEntity.getResName());
        // Order matters here: listeners and the WebView client must be in place before reload
        // starts a load.
        initListeners();
        initWebView();
        reload();
    }

    @Override
    public void onResume() {
        // onActivityCreated runs before onResume in the fragment lifecycle, so favoriteManager and
        // commentManager already exist when refreshUi and initComments use them.
        super.onResume();
        // 打开时和从评论等界面返回时：收藏状态和评论数
        refreshUi();
        initComments();
    }

    private void initViews() {
        titleView = (TextView) rootView.findViewById(R.id.content_title);
        webView = (WebView) rootView.findViewById(R.id.content_webview);
        progressBar = (ProgressBar) rootView.findViewById(R.id.content_progressbarloading);
        bottomBar = (LinearLayout) rootView.findViewById(R.id.content_bottom);
        backButton = (Button) rootView.findViewById(R.id.content_back);
        shareButton = (Button) rootView.findViewById(R.id.content_share);
        favoriteButton = (Button) rootView.findViewById(R.id.content_collect);
        commentButton = (Button) rootView.findViewById(R.id.content_comment);
        fontButton = (Button) rootView.findViewById(R.id.font_set);
        moreButton = (Button) rootView.findViewById(R.id.content_more);
    }

    private void initListeners() {
        backButton.setOnClickListener(onBackClick);
        shareButton.setOnClickListener(onShareClick);
        favoriteButton.setOnClickListener(onFavoriteClick);
        commentButton.setOnClickListener(onCommentClick);
        fontButton.setOnClickListener(onFontClick);
        moreButton.setOnClickListener(clickListener);
        // 右滑返回
        webView.setOnTouchListener(this);
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the image-tap bridge and for the doZoom call made when the font
        // size changes.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        // PageLoadClient intercepts every link navigation and hides the progress bar when a page
        // finishes.
        webView.setWebViewClient(new PageLoadClient(this));
        // 正文里点图片：window.methods.getUrl(...)
        webView.addJavascriptInterface(new JsBridge(getActivity()), "methods");
    }

    private void loadContent() {
        // Resetting pageIndex to 0 marks the article as the current page. The progress bar is
        // hidden again by showContent, by onPageFinished or by a fail message.
        pageIndex = 0;
        hasLoaded = false;
        progressBar.setVisibility(View.VISIBLE);
        // 缓存文件在后台线程中读取
        new ContentLoadThread(this).start();
    }

    // 链接地址：没有协议的补上http；标题栏显示链接的标题
    private String buildUrl(String url, String title) {
        // A null or empty title, such as from a link with no host, leaves the title bar unchanged.
        if (title != null && title.length() > 0) {
            titleView.setText(title);
        }
        return url.contains("://") ? url : "http://" + url;
    }

    // 在正文页中打开链接
    private void loadUrl(String url) {
        // The first confirmed link raises pageIndex from 0 to 1; PageLoadClient raises it further
        // for links followed inside link pages.
        pageIndex++;
        hasLoaded = false;
        currentUrl = url;
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private void initFavorite() {
        favoriteManager = new FavoriteManager(getActivity(), handler);
        refreshUi();
    }

    private void initComments() {
        // Integer.parseInt throws NumberFormatException if ApiCallback.siteId is not a decimal
        // integer. The counts come back to CallbackHandler as a COMMENT_WHAT message.
        commentManager.loadComments(listEntity.getInfoId(), listEntity.getResourceId(),
                Integer.parseInt(ApiCallback.siteId));
    }

    private void refreshUi() {
        isFavorite = favoriteManager.isFavorite(listEntity.getInfoId());
        // Copies the state into listEntity so the result intent built in onBack carries it.
        listEntity.setCollection(isFavorite);
        favoriteButton.setText(isFavorite ? R.string.article_favorited : R.string.article_favorite);
        // Share and font size are enabled only once article data and non-empty HTML have both
        // arrived.
        boolean shown = articleData != null && targetUrl != null && targetUrl.length() > 0;
        shareButton.setEnabled(shown);
        fontButton.setEnabled(shown);
    }

    @SuppressLint("HandlerLeak")
    public void reload() {
        // A new handler is made on each reload. Both presenters post to it, so it must exist
        // before they are built.
        handler = new CallbackHandler(this);
        articleLoader = new InfoDetailPresenter(getActivity(), handler);
        commentManager = new PraiseController(getActivity(), handler);
        // 评论数在 onResume 中加载
        initFavorite();
        loadContent();
    }

    // 显示正文页面（targetUrl 中是正文的HTML），字号取设置中的 font_pos
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        // pageIndex is above 0 only when coming back from a link page.
        if (pageIndex > 0) {
            // 从链接页回到正文：标题栏重新显示栏目名和计数
            initComments();
        }
        pageIndex = 0;
        currentUrl = null;
        if (targetUrl != null && targetUrl.length() > 0) {
            // font_pos indexes large, medium and small in that order, with default 1 (medium). It
            // must be 0, 1 or 2, or the array access throws.
            String fontSize = new String[]{ApiCallback.fontSizeLarge, ApiCallback.fontSizeMedium,
                    ApiCallback.fontSizeSmall}[(Integer) SharedPrefs.get(getActivity(), "font_pos", 1)];
            contentUrl = articleData.getUrl();
            // Every "font-size: " followed by the default content size in the HTML is rewritten to
            // the chosen size; with font_pos 2, for example, it becomes "font-size: " plus
            // fontSizeSmall. The server URL is the base, so relative links and images resolve
            // against it.
            webView.loadDataWithBaseURL(getString(R.string.server_url), targetUrl.replace("font-size: "
                    + ApiCallback.contentFontSize, "font-size: " + fontSize), "text/html", "utf-8", null);
        }
        refreshUi();
    }

    @Override
    public boolean onDown(MotionEvent arg0) {
        return false;
    }

    /**
     * downX and downY come from onTouch, not from the first event argument. A fling that ends more
     * than 120 px right of the touch-down point, with under 100 px of vertical drift, goes back.
     * For example, down at (50, 300) and end at (200, 340) gives 150 and 40.
     */
    @Override
    public boolean onFling(
            MotionEvent paramMotionEvent1,
            MotionEvent paramMotionEvent2,
            float paramFloat1,
            float paramFloat2) {
        // 向右滑动返回
        if (paramMotionEvent2.getX() - downX > 120 && Math.abs(paramMotionEvent2.getY() - downY) < 100) {
            onBack();
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent paramMotionEvent) {
    }

    @Override
    public boolean onScroll(
            MotionEvent paramMotionEvent1,
            MotionEvent paramMotionEvent2,
            float paramFloat1,
            float paramFloat2) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent paramMotionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
        return false;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // The down point is saved here for the distance test in onFling.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) paramMotionEvent.getX();
            downY = (int) paramMotionEvent.getY();
        }
        gestureDetector.onTouchEvent(paramMotionEvent);
        // Returning false lets the WebView still scroll and handle taps.
        return false;
    }

    @Override
    public void onBack() {
        // 正在看正文中的链接：回到上一页或正文
        if (pageIndex > 0) {
            // Example: article, then a confirmed link (pageIndex 1), then a link inside it (2).
            // The first back steps the history back to 1; the next one finds pageIndex 1 and
            // re-renders the article through showContent.
            if (pageIndex > 1 && webView.canGoBack()) {
                pageIndex--;
                webView.goBack();
            } else {
                showContent();
            }
            return;
        }
        // With no link page open, the page either goes to the named activity or returns result
        // code 33 and the updated listEntity to the caller; both paths finish the activity.
        if (sourceName != null && !"".equals(sourceName)) {
            // 跳转到目标并关闭本页面
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getActivity().getPackageName(), sourceName));
            startActivity(intent);
        } else {
            // 返回已读和收藏状态
            Intent intent = getActivity().getIntent();
            intent.putExtra("result", "readok");
            intent.putExtra("listEntity", listEntity);
            getActivity().setResult(33, intent);
        }
        getActivity().finish();
    }
}
