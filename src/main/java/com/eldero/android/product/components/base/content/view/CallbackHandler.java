/*
 * Receives the results of the article presenter and the praise controller for one ArticleFragment
 * and applies them to its views. It runs on the thread whose looper it was created on in reload,
 * and it ignores messages with any other what code.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import android.os.Bundle;
import android.view.View;
import com.eldero.android.R;
import com.eldero.android.product.components.base.article.detail.ArticleEntity;
import com.eldero.android.product.components.base.article.detail.InfoDetailPresenter;
import com.eldero.android.product.components.interaction.praise.CommentStats;
import com.eldero.android.product.components.interaction.praise.PraiseController;
import com.eldero.android.product.jni.ApiCallback;

class CallbackHandler extends Handler {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{327, 328});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    CallbackHandler(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == InfoDetailPresenter.contentRequestCode) {
            // 正文：实体和拼好的HTML
            Bundle bundle = (Bundle) message.obj;
            // articleData is set before showContent, which reads its URL and checks it in
            // refreshUi.
            fragment.articleData = (ArticleEntity) bundle.getSerializable("contentEntity");
            ArticleFragment.setTargetUrlOf(fragment, bundle.getString("content"));
            fragment.showContent();
        } else if (message.what == PraiseController.COMMENT_WHAT) {
            // 评论数和访问数
            CommentStats stats = (CommentStats) message.obj;
            // Both strings are formatted resources; the title becomes the section name plus the
            // visit count.
            fragment.commentButton.setText(fragment.getString(R.string.article_comments, stats.getCommentNum()));
            fragment.titleView.setText(fragment.getString(R.string.article_visits, fragment.listEntity.getResName(),
                    stats.getVisitNum()));
        } else if (message.what == PraiseController.PRAISE_WHAT) {
            // 只能赞一次
            fragment.moreButton.setEnabled(false);
        } else if (message.what == ApiCallback.failCode) {
            // A failure only hides the progress bar; the previous content and buttons stay as they
            // were.
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
