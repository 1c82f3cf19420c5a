/*
 * Passes fetched solicitation HTML to WebPagerAdapter. On the done state, arg1 gives the page
 * position and obj gives the HTML. Any other state is ignored, and the page stays as it was.
 */
package com.eldero.android.product.components.interaction.suggestion.adapter;

import android.os.Handler;
import android.os.Message;

import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;

class PageLoadHandler extends Handler {
    final WebPagerAdapter owner;

    PageLoadHandler(WebPagerAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == SuggestionService.STATE_DONE) {
            final int position = msg.arg1;
            final String html = (String) msg.obj;
            owner.loadPage(html, position);
        }
    }

}
