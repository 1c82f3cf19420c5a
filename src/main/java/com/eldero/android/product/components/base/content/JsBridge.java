/*
 * Object exposed to page JavaScript. When an image in the page is tapped, the page calls getUrl,
 * and the bridge opens the OfflinePhoto activity with the three strings as intent extras. The
 * constructor only keeps the host activity and sets the starting field values.
 */
package com.eldero.android.product.components.base.content;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.ali.fixHelper;
import android.content.Intent;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflinePhoto;

public class JsBridge {
    private Activity activity;
    private String content;
    private String url;
    private int type;
    private String title;
    private boolean flag;

    static {
        fixHelper.fixfunc(new int[]{7167, 7168});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public JsBridge(Activity localActivity) {
        this.activity = localActivity;
        this.content = "0";
        this.type = 0;
    }

    @JavascriptInterface
    public void getUrl(String str1, String str2, String str3) {
        // 网页里点了图片：str1 全部图片地址（分号隔开），str2 点中的那张，str3 "说明;标题"
        Intent intent = new Intent(activity, OfflinePhoto.class);
        intent.putExtra("list", str1);
        intent.putExtra("src", str2);
        intent.putExtra("summary", str3);
        activity.startActivity(intent);
    }
}
