/*
 * Sends a praise for the article when the more button is pressed.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.product.jni.ApiCallback;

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

    /**
     * The controller reports success as PRAISE_WHAT, and CallbackHandler then disables this
     * button. siteId must parse as an integer.
     */
    @Override
    public void onClick(View paramAnonymousView) {
        // 字段 clickListener（更多按钮）：为文章点赞
        ArticleFragment.commentManagerOf(fragment).praise(fragment.listEntity.getInfoId(),
                fragment.listEntity.getResourceId(), Integer.parseInt(ApiCallback.siteId));
    }
}
