package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.content.JsBridge;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;
import com.eldero.android.product.components.interaction.blog.model.BlogModel;

public class BlogDetailActivity extends Activity {

    protected View.OnClickListener backListener;
    public View.OnClickListener shareListener;
    private View.OnClickListener moreListener;

    private JsBridge dataLoader;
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
    String blogUrl;

    static {
        fixHelper.fixfunc(new int[]{1366, 1367, 1368, 1369, 1370, 1371, 1372, 1373, 1374});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public BlogDetailActivity() {
    }


    @Override
    protected native void onCreate(Bundle savedInstanceState);

    private native void a();

    private native void a(String blogId);

    private native void b();

    @SuppressLint("SetJavaScriptEnabled")
    private native void c();

    private native void c(String html);


    private native String b(String blogId);

    private native void d();
}
