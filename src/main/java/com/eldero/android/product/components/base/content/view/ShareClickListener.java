/*
 * Back button listener that runs the fragment's onBack, the same path as the right swipe, so open
 * link pages are stepped back first.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ShareClickListener implements View.OnClickListener {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{11, 12});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ShareClickListener(ArticleFragment article) {
        fragment = article;
    }

    @Override
    public void onClick(View paramView) {
        // 字段 onBackClick：返回
        fragment.onBack();
    }
}
