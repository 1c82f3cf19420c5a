/*
 * Starts activities that capture or pick media for the held activity, passing the caller's request
 * code so that results come back to its onActivityResult. Static helpers check whether a package
 * is installed and launch an app by package name, showing a toast when the target is missing.
 */
package com.eldero.android.platform.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.eldero.android.platform.widget.chooseImage.MultImageSelectActivity;

import java.io.File;
import java.util.List;

public class MediaPicker{

    private Activity activity;

    public MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public void openSoundRecorder(int requestCode) {
        // The recorder is addressed by explicit component, so it starts only when that package is
        // present; otherwise a toast is shown.
        boolean isInstalled = isPackageInstalled(activity, "com.android.soundrecorder");
        if(isInstalled) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("audio/amr");
            i.setClassName("com.android.soundrecorder", "com.android.soundrecorder.SoundRecorder");
            activity.startActivityForResult(i, requestCode);
        }else{
            Toast.makeText(activity, "未检测到录音设备", Toast.LENGTH_SHORT).show();
        }
    }

    public void pickImage(int requestCode) {
        Intent intent = new Intent(activity, MultImageSelectActivity.class); // 相册：多图选择，最多9张
        activity.startActivityForResult(intent, requestCode);
    }

    public void captureImage(int requestCode) { 
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
        // The camera writes to the fixed file pic.jpg at the external storage root, replacing any
        // earlier capture, and the caller reads it from there once the result arrives.
        File file = new File(Environment.getExternalStorageDirectory(), "pic.jpg");
        Uri imageUri = Uri.fromFile(file); 
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); 
        Log.i("fpp123", "+imageUri.toString()+" + imageUri.toString());
        activity.startActivityForResult(intent, requestCode); 
    }

    public void pickVideo(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // The chooser lets the user pick which app supplies the video.
        Intent wrapperIntent = Intent.createChooser(intent, null);

        activity.startActivityForResult(wrapperIntent, requestCode);
    }

    public void recordVideo(int requestCode) {
        // Quality 1 requests high quality, and the size limit 750*1024 is 768,000 bytes.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //指定视频的质量，从而影响视频的大小
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //指定输出文件大小的上限
        intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 750*1024);
        //指定拍摄视频时间的上限
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 45000);
        activity.startActivityForResult(intent, requestCode);
    }

    //判断手机是否安装该apk
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean isInstall = false;
        // Scans every installed package, and entries with a null versionName are ignored even when
        // the name matches.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (null != packageInfo.versionName) {
                if (packageName.equals(packageInfo.packageName)) {
                    isInstall = true;
                    break;
                }
            }
        }
        return isInstall;
    }
    
    /**
     * 打开程序
     * @param context   上下文对象
     * @param packageName   待打开的程序包名
     */
    public static void launchApp(Context context, String packageName) {

        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, which leads to the toast instead.
        Intent launchIntent = context.getPackageManager()
                .getLaunchIntentForPackage(packageName);

        if (launchIntent != null) {
            context.startActivity(launchIntent);
        } else {
            Toast.makeText(context, "该功能未开放，敬请期待", Toast.LENGTH_LONG).show();
        }

    }
}
