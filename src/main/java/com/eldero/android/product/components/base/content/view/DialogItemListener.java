/*
 * Applies a font size picked in the dialog that DialogOpenListener opens.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.product.jni.ApiCallback;

class DialogItemListener implements MaterialDialog.ListSelectCallback {
    DialogOpenListener listener;

    static {
        fixHelper.fixfunc(new int[]{3, 4});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DialogItemListener(DialogOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSelection(MaterialDialog materialdialog, View view, int paramInt, CharSequence charSequence) {
        // 保存字号位置，正文立即换字号
        String fontSize = new String[]{ApiCallback.fontSizeLarge, ApiCallback.fontSizeMedium,
                ApiCallback.fontSizeSmall}[paramInt];
        // paramInt is the chosen row and uses the same large, medium, small order as showContent,
        // so storing it under font_pos makes later renders use the same size. The JavaScript call
        // resizes the page already shown without reloading it.
        SharedPrefs.put(listener.fragment.getActivity(), "font_pos", paramInt);
        listener.fragment.webView.loadUrl("javascript:doZoom('" + fontSize + "')");
        return true;
    }
}
