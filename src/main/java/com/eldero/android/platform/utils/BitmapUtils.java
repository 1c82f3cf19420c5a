/*
 * Displays a network image in an ImageView through the shared Universal Image Loader instance,
 * with the caller's display options and loading listener.
 */
package com.eldero.android.platform.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 网络图片加载，options 为 null 时用 ImageLoader 的默认配置
 */
public class BitmapUtils {

    public static void loadBitmap(Context context, String url, DisplayImageOptions options, ImageView imageView,
                                  SimpleImageLoadingListener listener) {
        // ImageLoader must already be initialized with a configuration, or displayImage throws
        // IllegalStateException.
        ImageLoader.getInstance().displayImage(url, imageView, options, listener);
    }
}
