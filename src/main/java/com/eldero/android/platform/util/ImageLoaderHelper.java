/*
 * Wraps the shared Universal Image Loader instance with one fixed set of display options and
 * helpers that clear its caches. The loader must already be initialized, as
 * AppConfig.initImageLoader does, before displayImage is called.
 */
package com.eldero.android.platform.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.eldero.platform.R;

public class ImageLoaderHelper {
	private static ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Shows a placeholder while loading, resets the view first, caches in memory and on disk, uses
     * a zero corner radius, subsamples by powers of two and decodes to RGB_565, which takes two
     * bytes per pixel and has no alpha.
     */
    private static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.general_default_imagebg)
            .resetViewBeforeLoading(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new RoundedBitmapDisplayer(0))
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    
    public static void displayImage(String imgUrl, ImageView targetView, SimpleImageLoadingListener listener){
    	imageLoader.displayImage(imgUrl, targetView, displayOptions, listener);
    }

    public static void clearMemoryAndDiskCache(){
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
    }

    public static void removeDiskCache(String uri){
        // Removes only this URI's disk entry; a copy held in the memory cache stays.
        DiskCacheUtils.removeFromCache(uri, ImageLoader.getInstance().getDiskCache());
    };
    
}
