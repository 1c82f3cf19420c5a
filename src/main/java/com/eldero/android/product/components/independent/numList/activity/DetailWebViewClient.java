/*
 * Keeps link navigation inside the WebView, so each URL a page tries to open is loaded into the
 * same view.
 */
package com.eldero.android.product.components.independent.numList.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {

     final ContactsDetailActivity activity;

     DetailWebViewClient(ContactsDetailActivity activity) {
         this.activity = activity;
     }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView that this client has handled the load.
        return true;
    }

}
