package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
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
    private int pageIndex;
    private boolean hasLoaded;
    protected ArticleEntity articleData;
    private GestureDetector gestureDetector;
    private SharedPreferences preferences;
    private PraiseController commentManager;
    private FavoriteManager favoriteManager;

    private int downX;
    private int downY;

    private InfoDetailPresenter articleLoader;

    private String currentUrl;
    private String targetUrl;
    private String contentUrl;
    private String[] imageUrls;

    private Boolean isFavorite;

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

    static int access$2100(ArticleFragment fragment, int value) {
        fragment.pageIndex = value;
        return value;
    }

    static String access$2300(ArticleFragment fragment) {
        return fragment.targetUrl;
    }

    static String access$2400(ArticleFragment fragment, String value) {
        fragment.targetUrl = value;
        return value;
    }

    static String access$2500(ArticleFragment fragment, String url, String title) {
        return fragment.buildUrl(url, title);
    }

    static boolean access$2600(ArticleFragment fragment, boolean value) {
        fragment.hasLoaded = value;
        return value;
    }

    static int access$2700(ArticleFragment fragment) {
        return fragment.pageIndex;
    }

    static void access$2800(ArticleFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    static String access$2900(ArticleFragment fragment) {
        return fragment.currentUrl;
    }

    static String access$3000(ArticleFragment fragment, String value) {
        fragment.currentUrl = value;
        return value;
    }

    static boolean access$3100(ArticleFragment fragment) {
        return fragment.hasLoaded;
    }

    static FavoriteManager access$3200(ArticleFragment fragment) {
        return fragment.favoriteManager;
    }

    static void access$3300(ArticleFragment fragment) {
        fragment.refreshUi();
    }

    static String access$3400(ArticleFragment fragment) {
        return fragment.contentUrl;
    }

    static String[] access$3500(ArticleFragment fragment) {
        return fragment.imageUrls;
    }

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

    @Override
    public native void onResume();

    private native void initViews();

    private native void initListeners();

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    private native void initWebView();

    private native void loadContent();

    private native String buildUrl(String url, String title);

    private native void loadUrl(String url);

    private native void initFavorite();

    private native void initComments();

    private native void refreshUi();

    @SuppressLint("HandlerLeak")
    public native void reload();

    public native void showContent();

    @Override
    public native boolean onDown(MotionEvent arg0);

    @Override
    public native boolean onFling(
            MotionEvent paramMotionEvent1,
            MotionEvent paramMotionEvent2,
            float paramFloat1,
            float paramFloat2);

    @Override
    public native void onLongPress(MotionEvent paramMotionEvent);

    @Override
    public native boolean onScroll(
            MotionEvent paramMotionEvent1,
            MotionEvent paramMotionEvent2,
            float paramFloat1,
            float paramFloat2);

    @Override
    public native void onShowPress(MotionEvent paramMotionEvent);

    @Override
    public native boolean onSingleTapUp(MotionEvent paramMotionEvent);

    @Override
    public native boolean onTouch(View paramView, MotionEvent paramMotionEvent);

    @Override
    public native void onBack();
}
