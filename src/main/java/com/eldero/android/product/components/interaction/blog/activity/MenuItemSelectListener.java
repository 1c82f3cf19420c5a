/*
 * Handles a choice in the font-size dialog opened by ToolbarClickListener. It saves the chosen
 * position under font_pos and applies the matching zoom to the open WebView at once.
 */
package com.eldero.android.product.components.interaction.blog.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

class MenuItemSelectListener implements MaterialDialog.ListSelectCallback {
    ToolbarClickListener adapter;

    static {
        fixHelper.fixfunc(new int[]{4613, 4614});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    MenuItemSelectListener(ToolbarClickListener adapter) {
        this.adapter = adapter;
    }


    // 选中的字号：记下并缩放网页文字
    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Saved first so the next BlogDetailActivity starts with this zoom and the dialog
        // preselects it; for example, position 0 gives TEXT_ZOOMS[0], which is 120.
        SharedPrefs.put(adapter.activity, "font_pos", position);
        adapter.activity.webView.getSettings().setTextZoom(BlogDetailActivity.TEXT_ZOOMS[position]);
        return true;
    }

}
