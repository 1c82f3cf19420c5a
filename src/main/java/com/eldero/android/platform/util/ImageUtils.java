/*
 * Loads an image by passing the URL, the target view and the listener straight to
 * ImageLoaderHelper.displayImage.
 */
package com.eldero.android.platform.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载
 */
public class ImageUtils {

    public static void loadImage(String url, ImageView imageView, SimpleImageLoadingListener listener) {
        ImageLoaderHelper.displayImage(url, imageView, listener);
    }
}
