/*
 * Toggles whether the article is a favorite and shows a toast saying which way it went.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.base.favorite.manager.FavoriteManager;

class FontClickListener implements View.OnClickListener {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{25, 26});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    FontClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View paramVar) {
        // 字段 onFavoriteClick：加入或取消收藏
        FavoriteManager manager = ArticleFragment.favoriteManagerOf(fragment);
        // The state is read fresh from the manager, not from the fragment's isFavorite field.
        if (manager.isFavorite(fragment.listEntity.getInfoId())) {
            manager.removeFavorite(fragment.listEntity.getInfoId());
            MessageToast.getInstance().show(fragment.getString(R.string.article_favorite_removed), fragment.getActivity());
        } else {
            manager.addFavorite(fragment.listEntity);
            MessageToast.getInstance().show(fragment.getString(R.string.article_favorite_added), fragment.getActivity());
        }
        // refreshBottomBar re-reads the state, updates the button label and copies the flag into
        // listEntity for the result intent.
        ArticleFragment.refreshBottomBar(fragment);
    }
}
