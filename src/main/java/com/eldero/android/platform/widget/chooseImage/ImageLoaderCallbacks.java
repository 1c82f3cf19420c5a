package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.ali.fixHelper;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    MultImageSelectActivity activity;
    private String[] projection;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{6238, 6239, 6240, 6241, 6242});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ImageLoaderCallbacks(MultImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public native Loader<Cursor> onCreateLoader(int id, Bundle args);

    @Override
    public native void onLoadFinished(Loader<Cursor> loader, Cursor data);

    @Override
    public native void onLoaderReset(Loader<Cursor> loader);
}
