package com.eldero.android.product.components.interaction.blog.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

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
        this.blogId = blogId;
    }


    @Override
    public native void onClick(View view);

}
