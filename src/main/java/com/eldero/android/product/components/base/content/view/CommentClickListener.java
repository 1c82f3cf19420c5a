package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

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
    public native void onClick(View paramAnonymousView);
}
