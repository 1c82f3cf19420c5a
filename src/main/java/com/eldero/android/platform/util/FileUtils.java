/*
 * Static file helpers: resolving a media content URI to a File, copying, reading and writing text,
 * unzipping with a result message sent to a Handler, recursive delete and size, an MD5-based
 * string, and a timestamped image file. The methods work independently, except that unzipFile
 * checks each entry with isInsideDir and md5 formats its digest with bytesToHex.
 */
package com.eldero.android.platform.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {
    public static File getFileFromUri(Activity context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA };
        // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
        Cursor actualimagecursor = context.managedQuery(contentUri, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // An empty result or a null DATA value makes the method return null.
        String img_path = actualimagecursor.moveToFirst() ? actualimagecursor.getString(actual_image_column_index) : null;
        if (img_path == null) {
            return null;
        }
        // Every "/." becomes "/", so "/sdcard/.thumbs/a.jpg" turns into "/sdcard/thumbs/a.jpg".
        img_path = img_path.replace("/.", "/");
        return new File(img_path);
    }

    public static boolean copyFile(File oldFile, String toDir,String picName) {
        BufferedInputStream streamIn = null;
        BufferedOutputStream streamOut = null;
        boolean res = false;
        try {
            // The copy always gets a .png suffix whatever the source type, and toDir is joined
            // directly, so it needs a trailing separator.
            String fileName = picName+".png";

            File dirFile = new File(toDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File newFile = new File(toDir+fileName);
            streamIn = new BufferedInputStream(new FileInputStream(oldFile));
            streamOut = new BufferedOutputStream(new FileOutputStream(newFile));
            byte[] bt = new byte[5 * 1024];
            int line =0;
            // Copies in 5 KB chunks, writing only as many bytes as each read returned.
            while ((line=streamIn.read(bt))!=-1){
                streamOut.write(bt,0,line);
            }
            streamOut.flush();
            // Set only after every chunk was written and flushed; any exception leaves false, and
            // both streams are closed in finally either way.
            res = true;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (streamIn != null) streamIn.close();
                if (streamOut != null) streamOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    public static String readFileToString(String filePath) {
        String result = null;
        File file = new File(filePath);
        if (file.exists()) {
            try {
                Scanner scanner = new Scanner(file);
                StringBuilder buffer = new StringBuilder();
                // Line separators are dropped, so a file holding "a" and "b" on two lines reads as
                // "ab"; a missing file gives null.
                while (scanner.hasNextLine()) {
                    buffer.append(scanner.nextLine());
                }
                scanner.close();
                result = buffer.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static File writeStringToFile(String text, String filePath, String fileName) {
        File fileForReturn = null;
        // Null or empty text writes nothing and returns null.
        if (!TextUtils.isEmpty(text)) {
            File dirFile = new File(filePath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirFile, fileName);
            PrintStream output = null;
            try {
                output = new PrintStream(file);
                // println adds a line separator after the text.
                output.println(text);
                output.flush();
                output.close();
                fileForReturn = file;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return fileForReturn;
    }

    public static void unzipFile(String filePath, String desPath, Handler handler){
        String fileName;
        // Normalizes the destination so entry names can be appended: "/out" and "/out/" both
        // become "/out/".
        if (desPath.endsWith(File.separator)) {
            fileName = desPath;
        } else {
            fileName = desPath + File.separator;
        }
        try {
            ZipFile zipFile = new ZipFile(filePath);
            File destDir = new File(fileName);
            byte[] bt = new byte[1024 * 4];
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String str = fileName + entry.getName();
                // Entries whose canonical path falls outside the destination directory, such as a
                // name starting with "../", are skipped.
                if (!isInsideDir(destDir, new File(str))) {
                    continue;
                }
                if (entry.isDirectory()) {
                    File fecha = new File(str);
                    fecha.mkdirs();
                } else {
                    // Parent directories are created first because a file entry may come before
                    // its directory entry or have none.
                    new File(str).getParentFile().mkdirs();
                    File file = new File(str);
                    FileOutputStream fileOut = new FileOutputStream(file);
                    InputStream fileIn = zipFile.getInputStream(entry);
                    int count;
                    while ((count = fileIn.read(bt)) != -1) {
                        fileOut.write(bt, 0, count);
                    }
                    fileOut.close();
                    fileIn.close();
                }
            }
            // Success is reported only after every entry has been processed.
            Message msg1 = handler.obtainMessage();
            //解压成功
            msg1.what = 301;
            handler.sendMessage(msg1);
        } catch (IOException e) {
            e.printStackTrace();
            Message msg1 = handler.obtainMessage();
            //解压失败
            msg1.what = 302;
            handler.sendMessage(msg1);
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        } finally{
            // The archive is deleted whether extraction succeeded or failed.
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator keeps a sibling such as "/out2" from matching the prefix "/out".
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Depth-first, so children are removed before their directory, since File.delete fails on a
     * non-empty directory.
     */
    public static void deleteRecursively(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                } else {
                    for (File f : files) {
                        deleteRecursively(f.getAbsolutePath());
                    }
                    file.delete();
                }
            }
        }
    }

    /**
     * Sums file lengths in mebibytes: three files of 1,048,576 bytes each give 3.0, and a missing
     * path gives 0.
     */
    public static double getFileSizeMb(File file) {
        double size = 0;
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    size = size + getFileSizeMb(f);
                }
            } else {
                double temp = file.length();
                size = temp / 1024 / 1024;
            }
        }
        return size;
    }

    /**
     * 计算字符串的MD5摘要，并将各字节的十进制值依次拼接成字符串
     */
    public static String md5(String input){
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            return bytesToHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Bytes are signed, so each one appends a decimal from -128 to 127 with no separator: bytes 5
     * and -3 give "5-3", and the length of the result varies.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        for (int i=0; i<bytes.length; i++){
            md5str.append(bytes[i]);
        }
        return md5str.toString();
    }

    /**
     * Only builds the File object and creates nothing on disk; the name follows yyyyMMdd_HHmmss,
     * so two calls in the same second return the same file.
     */
    public static File createTmpFile(Context context)  {
        String state = Environment.getExternalStorageState();
        File imageFile;
        // With external storage mounted the file goes under Pictures/jmportal, otherwise into the
        // app's internal cache directory.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File storageDir = new File(Environment.getExternalStorageDirectory()+File.separator+Environment.DIRECTORY_PICTURES+File.separator+"jmportal");
            if (!storageDir.exists()){
                storageDir.mkdirs();
            }
            String timeStamp = ""+new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            imageFile = new File(storageDir, timeStamp+".jpg");
        }else{
            File storageDir = context.getCacheDir();
            String timeStamp = ""+new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            imageFile = new File(storageDir, timeStamp+".jpg");
        }
        return imageFile;
    }

}
