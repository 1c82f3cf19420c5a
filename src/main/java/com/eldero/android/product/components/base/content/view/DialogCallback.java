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
        ArticleFragment.access$3000(webClient.fragment, null);
    }

    @Override
    public void onPositive(MaterialDialog materialdialog) {
        // 在正文页中打开链接
        ArticleFragment fragment = webClient.fragment;
        ArticleFragment.access$2800(fragment, ArticleFragment.access$2500(fragment, ArticleFragment.access$2900(fragment), title));
    }
}
