/*
 * Opens BlogDetailActivity for one post when its picture in the list is tapped, passing the post
 * id under the blogId extra that the detail screen reads in onCreate.
 */
package com.eldero.android.product.components.interaction.blog.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import android.content.Intent;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.blog.activity.BlogDetailActivity;

class ItemClickListener implements View.OnClickListener {

    BlogAdapter adapter;
    String blogId;

    static {
        fixHelper.fixfunc(new int[]{5072, 5073});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    ItemClickListener(BlogAdapter adapter, String blogId) {
        this.adapter = adapter;
        // The id is fixed when getView creates this listener; a recycled row gets a new listener
        // carrying the new post's id.
        this.blogId = blogId;
    }


    // 打开微博详情
    @Override
    public void onClick(View view) {
        BlogAdapter.activityOf(adapter).startActivity(new Intent(BlogAdapter.activityOf(adapter),
                BlogDetailActivity.class).putExtra("blogId", blogId));
    }

}
