/*
 * Downloads an image over HTTP and writes it as a PNG under a given directory. downloadAndSave
 * decodes the response stream into a Bitmap and passes it to saveBitmap, which creates the
 * directory, replaces any existing file and reports success as a boolean.
 */
package com.eldero.android.platform.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapSaver {
    private static float compressWidth = 15.0f;
    private static float compressHeight = 15.0f;
    private static int retryCount = 2;


    public static void downloadAndSave(String picUrl,String path,String picName){
        try {
            URL url = new URL(picUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            // Only a 200 response is decoded and saved; other codes and any IO failure leave no
            // file, and connecting may take up to 15 seconds.
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK){
                InputStream in = conn.getInputStream();
                // decodeStream returns null for data it cannot decode, which saveBitmap turns into
                // false.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                saveBitmap(bitmap,path,picName);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, String picName) {
        BufferedOutputStream bos = null;
        boolean res = false;
        if (bitmap == null){
            return res;
        }
        try {
            String fileName = picName+".png";

            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // The path is joined without a separator, so it must end with one: "/data/pics/" and
            // "logo" give "/data/pics/logo.png".
            File pictureFile = new File(path + fileName);
            if (pictureFile.exists()) pictureFile.delete();
                bos = new BufferedOutputStream(new FileOutputStream(pictureFile));
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
                res = true;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        // True only when compress, flush and close all completed; file errors are swallowed and
        // leave false.
        return res;
    }


}
