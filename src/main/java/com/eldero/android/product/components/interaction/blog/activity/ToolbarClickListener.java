/*
 * Handles the back, refresh and font buttons of BlogDetailActivity, telling them apart by view id.
 * The font button opens a single-choice dialog, and MenuItemSelectListener applies the selection.
 */
package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import android.graphics.Color;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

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


    // 返回、刷新、字号菜单
    @Override
    public void onClick(View view) {
        // Any other view id matches no case and has no effect.
        switch (view.getId()) {
            case R.id.blog_back:
                activity.finish();
                break;
            case R.id.blog_refresh:
                // Refetches using the stored blogId; the previous post stays shown and stored
                // until the new result arrives.
                BlogDetailActivity.reloadBlog(activity);
                break;
            case R.id.blog_more:
                // The dialog preselects the saved font_pos, defaulting to 1. Item positions from
                // article_fontsize are used as indexes into TEXT_ZOOMS, so the array's order maps
                // to the zoom values.
                new MaterialDialog.Builder(activity).title(R.string.blog_font_title).titleColorRes(R.color.top_bg_color)
                        .items(R.array.article_fontsize)
                        .itemsCallbackSingleChoice((Integer) SharedPrefs.get(activity, "font_pos", 1), new MenuItemSelectListener(this))
                        .positiveText(R.string.sure).negativeText(R.string.cancle).negativeColor(Color.parseColor("#444344")).show();
                break;
        }
    }

}
