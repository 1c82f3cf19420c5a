/*
 * Extends the fragment's page client so APK links go to the system viewer and certain map-page
 * links open the installed map app. Any other URL, or a map link when that app is missing, falls
 * back to MapPageClient, which loads it in the WebView.
 */
package com.eldero.android.product.components.lbs.map;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.eldero.android.platform.util.MediaPicker;

class RouteWebViewClient extends DirectionMapFragment.MapPageClient {
    final DirectionMapFragment fragment;

    RouteWebViewClient(DirectionMapFragment fragment) {
        // Qualified superclass call is needed because MapPageClient is an inner class; it binds to
        // the same fragment stored below.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Suffix test on the whole URL, so a query string after ".apk" does not match.
        if (url.endsWith(".apk")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            fragment.startActivity(intent);
            return true;
        } else if ("baidumap://map/".equals(url) || url.endsWith("addrlistpg.default.navbottombtn") || url.endsWith("carroutelistpg.default.navbottombtn")) {
            // 调起百度地图客户端
            if (MediaPicker.isPackageInstalled(fragment.getActivity(), "com.baidu.BaiduMap")) {
                // Reached for the exact scheme URL or either button suffix; without the app the
                // call falls through to super.
                MediaPicker.launchApp(fragment.getActivity(), "com.baidu.BaiduMap");
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Then super repeats the dismissal and read flag and refreshes the navigation button
        // images.
        fragment.progressDialog.dismiss();
        fragment.entity.setRead(true);
        super.onPageFinished(view, url);
    }
}
