/*
 * Opens the link found in a post's text in a browser when the text view is tapped, using the
 * adapter's package-level openLink accessor.
 */
package com.eldero.android.product.components.interaction.blog.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class LinkClickListener implements View.OnClickListener {
    BlogAdapter adapter;
    String url;

    static {
        fixHelper.fixfunc(new int[]{5308, 5309});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    LinkClickListener(BlogAdapter adapter, String url) {
        this.adapter = adapter;
        // Set once by getView from findFirstLink, which creates this listener only when a link was
        // found, so it is never null here.
        this.url = url;
    }


    @Override
    public void onClick(View view) {
        BlogAdapter.openLink(adapter, url);
    }

}
