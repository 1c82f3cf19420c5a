/*
 * Wraps a native download(url, handler, first, second) entry point; the static block runs
 * fixHelper.fixfunc once when the class is first loaded, before any instance exists.
 */
package com.eldero.android.product.components.independent.reader.model.download;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

public class ReaderBookDownloader {
    private Context context;

    static{
        fixHelper.fixfunc(new int[]{8138, 8139});
        // SDK_INT 不会小于等于0，此分支不会执行
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public ReaderBookDownloader(Context context) {
        this.context = context;
    }

    /**
     * The body lives in native code; calling it without a linked implementation throws
     * UnsatisfiedLinkError.
     */
    public native void download(String url, Handler handler, String first, String second);

}
