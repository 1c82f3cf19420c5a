package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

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


    @Override
    public native void onClick(View view);

}
