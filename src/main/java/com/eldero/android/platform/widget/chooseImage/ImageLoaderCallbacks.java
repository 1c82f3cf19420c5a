/*
 * Queries the media store for all external images, newest first, and turns the cursor into the
 * picker's data: a flat image list for the grid and a list of folders grouping images by parent
 * directory. Rows whose file no longer exists are skipped. Results go into the activity's shared
 * folder list and adapters, and the activity's selected paths are reapplied to the new image
 * objects. The projection built in onCreateLoader is read by index when walking the cursor.
 */
package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.chooseImage.bean.FolderItem;
import com.eldero.android.platform.widget.chooseImage.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    MultImageSelectActivity activity;
    /**
     * Set in onCreateLoader and read in onLoadFinished; indexes 0, 1 and 2 are the file path,
     * display name and date added.
     */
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

    // 设备里的全部图片，最新的在前
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    // 网格显示全部（还在的）图片，并按所在文件夹归类给文件夹列表
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the images, folders and adapters as they were.
        if (data == null) {
            return;
        }
        List<ImageItem> images = new ArrayList<ImageItem>();
        ArrayList<FolderItem> folders = MultImageSelectActivity.foldersOf(activity);
        // The activity's folder list is cleared and rebuilt in place, so the folder adapter, which
        // holds this same list after setFolders, sees the new contents.
        folders.clear();
        // Rewinding makes the loop read every row from the first, even if the cursor was read
        // before.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            File file = new File(data.getString(data.getColumnIndexOrThrow(projection[0])));
            if (!file.exists()) {
                continue;
            }
            ImageItem image = new ImageItem(file.getPath(), data.getString(data.getColumnIndexOrThrow(projection[1])),
                    data.getLong(data.getColumnIndexOrThrow(projection[2])));
            images.add(image);
            // A probe item carrying only the path is looked up with contains and indexOf, which
            // use FolderItem's equals; on a match the existing folder receives the image.
            FolderItem folder = new FolderItem();
            folder.path = file.getParent();
            if (folders.contains(folder)) {
                folder = folders.get(folders.indexOf(folder));
            } else {
                // A new folder is named after its directory and takes its first image as cover;
                // rows arrive newest first, so the cover is the folder's newest existing image.
                folder.name = file.getParentFile().getName();
                folder.cover = image;
                folder.images = new ArrayList<ImageItem>();
                folders.add(folder);
            }
            folder.images.add(image);
        }
        MultImageSelectActivity.imageAdapterOf(activity).setImages(images);
        // Reapplied after setImages because the grid keeps selection as ImageItem objects from its
        // current list; the activity's paths are matched against the newly created items.
        MultImageSelectActivity.imageAdapterOf(activity).setSelectedImages(MultImageSelectActivity.selectedImagesOf(activity));
        MultImageSelectActivity.folderAdapterOf(activity).setFolders(folders);
    }

    /**
     * Nothing is released on reset; the adapters keep their last lists.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
