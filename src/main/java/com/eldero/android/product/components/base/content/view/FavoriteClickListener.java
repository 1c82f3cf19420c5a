package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class FavoriteClickListener implements View.OnClickListener {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{15, 16});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    FavoriteClickListener(ArticleFragment fragement) {
        this.fragment = fragement;
    }

    @Override
    public native void onClick(View paramAnonymousView);
}
