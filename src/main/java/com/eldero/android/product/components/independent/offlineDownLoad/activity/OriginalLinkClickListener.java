/*
 * Opens the link page for an offline article: on click it starts OfflineWebview from the owning
 * OfflineSingleContent screen, passing the list entry's title and the content's extra value as
 * hudongurl.
 */
package com.eldero.android.product.components.independent.offlineDownLoad.activity;

import android.content.Intent;
import android.view.View;

/**
 * 原文按钮：在链接浏览页打开文章的原文地址
 */
class OriginalLinkClickListener implements View.OnClickListener {
    final OfflineSingleContent content;

    OriginalLinkClickListener(OfflineSingleContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(content, OfflineWebview.class);
        intent.putExtra("title", content.listEntity.getTitle());
        intent.putExtra("hudongurl", OfflineSingleContent.contentOf(content).getExtra());
        content.startActivity(intent);
    }
}
