/*
 * OfflineWebview's ChromeClient bound to a given activity, built from outside the enclosing class.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

class OfflineChromeClient extends OfflineWebview.ChromeClient
{
    final OfflineWebview webview;

    OfflineChromeClient(OfflineWebview activity)
    {
        // ChromeClient is a non-static inner class, so its constructor needs the enclosing
        // instance given through activity.super().
        activity.super();
        webview = activity;
    }

}
