/*
 * Holds process-wide settings in static fields: the package name, a context, a cache root with its
 * subdirectories, and three tag strings. initialize stores the package name and context first,
 * because initImageLoader and createCacheDirs both read them, then configures the image loader,
 * creates the cache directory tree and initializes ShareSDK.
 */
package com.eldero.android.platform.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

@SuppressLint("SdCardPath")
public class AppConfig {

    public static String jsonBackTag = "jsonBack";
    public static String badNetworkTag = "badNetWork";
    public static String serverErrorTag = "serverError";
    public static String packageName;
    public static String cacheRoot;
    public static String splashCacheDir;
    public static String infoPicDir;
	public static String downloadDir;
    public static String articleDir;
    public static String updateDir;
    public static Context appContext;
    /**应用初始化执行的方法*/
    public static void initialize(String pkgName, Context applicationContext) {
        packageName = pkgName;
        appContext = applicationContext;
        initImageLoader();
        createCacheDirs();
        ShareSDK.initSDK(appContext);
    }

    public static void createCacheDirs() {
        // Above API level 7 the app-specific external cache directory is used; getExternalCacheDir
        // can return null, and the resulting exception falls back to a fixed path built from the
        // package name, so "com.example.app" gives
        // "/mnt/sdcard/Android/data/com.example.app/cache/".
        if (Build.VERSION.SDK_INT> 7) {
            try {
                cacheRoot = appContext.getExternalCacheDir().getAbsolutePath()+"/";
            } catch (Exception e) {
                e.printStackTrace();
                cacheRoot = "/mnt/sdcard/Android/data/"+ packageName +"/cache/";
            }
        } else {
            try {
                cacheRoot = Environment.getExternalStorageDirectory()+"/Android/data/"+ packageName +"/cache/";
            }catch (Exception e) {
                e.printStackTrace();
                cacheRoot = "/mnt/sdcard/Android/data/"+ packageName +"/cache/";
            }
        }
        // Subdirectories are appended directly to cacheRoot, which ends with a slash in both
        // branches.
        splashCacheDir = cacheRoot + "acmesoft/picture/splash/";
        infoPicDir = cacheRoot + "acmesoft/picture/infopic/";
        downloadDir = cacheRoot + "acmesoft/download/";
        articleDir = cacheRoot + "acmesoft/article/";
        updateDir = cacheRoot + "acmesoft/downloadupdate/";

        // mkdirs also creates missing parents, and existing directories are left as they are.
        File rootFile = new File(cacheRoot);
        if (!rootFile.exists()){
            rootFile.mkdirs();
        }
        File splashFile = new File(splashCacheDir);
        if (!splashFile.exists()){
            splashFile.mkdirs();
        }
        File infoPicFile = new File(infoPicDir);
        if (!infoPicFile.exists())
            infoPicFile.mkdirs();
        File downloadFile = new File(downloadDir);
        if (!downloadFile.exists()){
            downloadFile.mkdirs();
        }
        File articleFile = new File(articleDir);
        if (!articleFile.exists()){
            articleFile.mkdirs();
        }
        File updateFile = new File(updateDir);
        if (!updateFile.exists()){
            updateFile.mkdirs();
        }
    }
    
    public static void initImageLoader() {
        // Four loader threads take tasks in FIFO order, and denying multiple sizes keeps a single
        // decoded size per image URI in the memory cache.
        ImageLoaderConfiguration conf = new ImageLoaderConfiguration.Builder(appContext)
                .threadPoolSize(4)
                .denyCacheImageMultipleSizesInMemory()
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(conf);
    }
}
