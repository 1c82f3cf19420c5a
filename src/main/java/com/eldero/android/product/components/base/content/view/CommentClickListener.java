/*
 * Shares the article as plain text through the system chooser.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.R;

class CommentClickListener implements View.OnClickListener {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{17, 18});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    CommentClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View paramAnonymousView) {
        // 字段 onShareClick：分享标题和原文地址
        String text = fragment.listEntity.getInfotitle();
        String url = ArticleFragment.contentUrlOf(fragment);
        // Example: title "T" and contentUrl "U" give "T U". If there is no contentUrl yet, only
        // the title is shared.
        if (url != null && url.length() > 0) {
            text = text + " " + url;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.article_share)));
    }
}
