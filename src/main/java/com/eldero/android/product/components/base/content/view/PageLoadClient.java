package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;

class PageLoadClient extends WebViewClient {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{288, 289, 290});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PageLoadClient(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native boolean shouldOverrideUrlLoading(WebView webview, String url);

    @Override
    public native void onPageFinished(WebView webview, String url);
}
