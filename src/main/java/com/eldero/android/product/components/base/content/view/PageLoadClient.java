/*
 * WebViewClient for the article page that decides how link taps are handled and ends the loading
 * state when a page finishes.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ali.fixHelper;
import android.net.Uri;
import com.eldero.android.R;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import android.view.View;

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
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Both branches return true, so the WebView never follows a link by itself. Inside link
        // pages the link is loaded here and counted in pageIndex; a link in the article waits for
        // the confirm dialog.
        if (ArticleFragment.pageIndexOf(fragment) > 0) {
            // 已在链接页中：直接打开
            ArticleFragment.setPageIndexOf(fragment, ArticleFragment.pageIndexOf(fragment) + 1);
            webview.loadUrl(url);
            return true;
        }
        // 正文中的链接：先确认
        ArticleFragment.setCurrentUrlOf(fragment, url);
        // getHost may return null for a link without a host; buildUrl then leaves the title bar as
        // it is.
        new MaterialDialog.Builder(fragment.getActivity()).title(R.string.article_open_link).content(url)
                .positiveText(R.string.sure).negativeText(R.string.cancle)
                .callback(new DialogCallback(this, Uri.parse(url).getHost())).show();
        return true;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        // This also runs for the article HTML loaded by showContent.
        ArticleFragment.setHasLoadedOf(fragment, true);
        fragment.progressBar.setVisibility(View.GONE);
    }
}
