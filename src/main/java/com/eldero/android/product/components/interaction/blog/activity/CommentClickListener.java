/*
 * Opens the comment list for the post shown in BlogDetailActivity, passing its id, its text as the
 * title, and the URL it was fetched from.
 */
package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import android.content.Intent;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;

class CommentClickListener implements View.OnClickListener {
    BlogDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4709, 4710});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    CommentClickListener(BlogDetailActivity activity) {
        this.activity = activity;
    }


    // 这条微博的评论（加载完以后）
    @Override
    public void onClick(View view) {
        // Null until the first successful load, so taps before then are ignored.
        BlogEntity blog = BlogDetailActivity.blogOf(activity);
        if (blog != null) {
            // The title extra carries the post's own text, and the URL extra carries the detail
            // URL fetched most recently.
            activity.startActivity(new Intent(activity, CommentListActivity.class).putExtra("infoid", blog.getWeiboid())
                    .putExtra("infotitle", blog.getWeibosubtext()).putExtra("infourl", activity.blogUrl));
        }
    }

}
