/*
 * Shares the loaded post as plain text through the system chooser, in the form user name, a
 * full-width colon, then the post text.
 */
package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import android.content.Intent;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;

class ShareClickListener implements View.OnClickListener {
    BlogDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4630, 4631});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    ShareClickListener(BlogDetailActivity activity) {
        this.activity = activity;
    }


    // 分享微博的正文（加载完以后）
    @Override
    public void onClick(View view) {
        // Null before the first successful load, so the button does nothing until then.
        BlogEntity blog = BlogDetailActivity.blogOf(activity);
        if (blog != null) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, blog.getUsername() + "：" + blog.getWeibosubtext());
            // createChooser shows the list of apps each time instead of using a remembered default
            // handler.
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.blog_share)));
        }
    }

}
