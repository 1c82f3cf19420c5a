/*
 * Wraps a native download(url, handler) entry point, with fixHelper.fixfunc run once when the
 * class is first loaded.
 */
package com.eldero.android.product.components.independent.reader.model.download;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ali.fixHelper;

public class ReaderFileDownloader {

    private Context context;

    static{
        fixHelper.fixfunc(new int[]{8162, 8163});
        // SDK_INT 不会小于等于0，此分支不会执行
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public ReaderFileDownloader(Context context) {
        this.context = context;
    }

    /**
     * The body lives in native code; the Handler is passed straight through to it.
     */
    public native void download(String url, Handler handler);

}
