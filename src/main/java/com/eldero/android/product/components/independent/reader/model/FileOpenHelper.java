/*
 * Builds a view intent that lets another app open a local file, with the MIME type looked up from
 * the file name's extension.
 */
package com.eldero.android.product.components.independent.reader.model;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 生成用其他应用打开本地文件的Intent
 */
public class FileOpenHelper {

    public static Intent openFile(File file) {
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        return intent;
    }
}
