package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class ToolbarClickListener implements View.OnClickListener {
    BlogDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4583, 4584});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ToolbarClickListener(BlogDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public native void onClick(View view);

}
