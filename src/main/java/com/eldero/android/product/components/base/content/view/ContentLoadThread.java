/*
 * Runs the presenter's load on a worker thread; the result reaches the fragment through the
 * CallbackHandler the presenter was built with in reload.
 */
package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;

class ContentLoadThread extends Thread {
    ArticleFragment fragment;

    static {
        fixHelper.fixfunc(new int[]{86, 87});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ContentLoadThread(ArticleFragment article) {
        fragment = article;
    }

    @Override
    public void run() {
        // 读取缓存的正文，没有缓存时向服务器请求
        ArticleFragment.articleLoaderOf(fragment).load(fragment.listEntity);
    }
}
