package com.eldero.android.product.components.independent.offlineDownLoad.activity;

/**
 * PageClient is an inner class, so it needs an enclosing OfflineWebview. activity.super() binds it
 * to that instance.
 */
class OfflineWebViewClient extends OfflineWebview.PageClient
{
    final OfflineWebview webview;

    OfflineWebViewClient(OfflineWebview activity)
    {
        activity.super();
        webview = activity;
    }

}
