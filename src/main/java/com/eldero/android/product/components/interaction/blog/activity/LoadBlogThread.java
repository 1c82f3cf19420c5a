package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

class LoadBlogThread extends Thread {
    BlogDetailActivity activity;
    String url;

    static {
        fixHelper.fixfunc(new int[]{4762, 4763});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    LoadBlogThread(BlogDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }


    @Override
    public native void run();

}
