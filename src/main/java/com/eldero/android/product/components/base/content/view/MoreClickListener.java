/*
 * Opens CommentListActivity for the article being shown.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;

class MoreClickListener implements View.OnClickListener {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{32, 33});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    MoreClickListener(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View paramAnonymousView) {
        // 字段 onCommentClick：打开这条信息的评论
        Intent intent = new Intent(fragment.getActivity(), CommentListActivity.class);
        intent.putExtra("infoid", fragment.listEntity.getInfoId());
        intent.putExtra("infotitle", fragment.listEntity.getInfotitle());
        // contentUrl is null until showContent has rendered the article, so a tap before then
        // sends a null infourl. The other extras come from listEntity.
        intent.putExtra("infourl", ArticleFragment.contentUrlOf(fragment));
        intent.putExtra("infotype", fragment.listEntity.getInfoType());
        fragment.startActivity(intent);
    }
}
