/*
 * Button callbacks for the open-link confirm dialog that PageLoadClient shows; title is the host
 * of the tapped link.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

class DialogCallback extends MaterialDialog.ButtonCallback {
    String title;
    PageLoadClient webClient;

    static {
        fixHelper.fixfunc(new int[]{320, 321, 322});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DialogCallback(PageLoadClient webClient, String title) {
        this.webClient = webClient;
        this.title = title;
    }

    @Override
    public void onNegative(MaterialDialog materialdialog) {
        materialdialog.dismiss();
        // Clearing currentUrl keeps the article as the current page, with pageIndex still 0.
        ArticleFragment.setCurrentUrlOf(webClient.fragment, null);
    }

    @Override
    public void onPositive(MaterialDialog materialdialog) {
        // 在正文页中打开链接
        ArticleFragment fragment = webClient.fragment;
        ArticleFragment.loadLink(fragment, ArticleFragment.buildLinkUrl(fragment, ArticleFragment.currentUrlOf(fragment), title));
    }
}
