/*
 * Applies a font size picked from a list dialog to the article page: index 0, 1 or 2 maps to the
 * large, medium or small size, the index is saved under "font_pos", and the page's doZoom script
 * function resizes the article text.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.view.View;

import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.jni.ApiCallback;

class FontSizeListener implements MaterialDialog.ListSelectCallback {
    final FontSizeClickListener host;

    FontSizeListener(FontSizeClickListener clickListener) {
        host = clickListener;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which,
                               CharSequence text) {
        // Any index other than 0, 1 or 2 leaves position and fontSizeStyle as they were, yet the
        // save and the doZoom call below still run with those old values.
        switch (which) {
            case 0:
                host.content.position = which;
                host.content.fontSizeStyle = ApiCallback.fontSizeLarge;
                break;
            case 1:
                host.content.position = which;
                host.content.fontSizeStyle = ApiCallback.fontSizeMedium;
                break;
            case 2:
                host.content.position = which;
                host.content.fontSizeStyle = ApiCallback.fontSizeSmall;
                break;
        }
        // 保存字号位置
        SharedPrefs.put(host.content, "font_pos", host.content.position);
        host.content.webView.loadUrl("javascript:doZoom('"
                + host.content.fontSizeStyle + "')");
        return true;
    }
}
