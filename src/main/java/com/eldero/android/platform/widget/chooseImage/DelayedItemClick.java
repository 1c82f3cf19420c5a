/*
 * Carries out a folder switch chosen in the popup, after a short delay. It dismisses the popup,
 * points the image grid at either all images or one folder's images, relabels the category button
 * and scrolls the grid to the top; the listener is held only to reach its activity.
 */
package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.os.Build;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.chooseImage.adapter.ImageGridAdapter;
import com.eldero.android.platform.widget.chooseImage.bean.FolderItem;
import com.eldero.platform.R;

class DelayedItemClick implements Runnable {
    PopupItemClickListener listener;
    int position;
    AdapterView parent;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{6840, 6841});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    DelayedItemClick(PopupItemClickListener popupItemClickListener, int position, AdapterView parent) {
        this.listener = popupItemClickListener;
        this.position = position;
        this.parent = parent;
    }

    // 第0项是全部图片（重新加载，带拍照），其余是一个文件夹的图片
    @Override
    public void run() {
        MultImageSelectActivity activity = listener.activity;
        MultImageSelectActivity.popupWindowOf(activity).dismiss();
        ImageGridAdapter adapter = MultImageSelectActivity.imageAdapterOf(activity);
        // Position 0 is the all-images row of FolderListAdapter; instead of reusing a list it
        // restarts loader 0, so ImageLoaderCallbacks queries the media store again and refills
        // both the grid and the folder list.
        if (position == 0) {
            activity.getSupportLoaderManager().restartLoader(0, null, MultImageSelectActivity.loaderCallbacksOf(activity));
            MultImageSelectActivity.categoryButtonOf(activity).setText(R.string.folder_all);
            adapter.setShowCamera(true);
        } else {
            // Other rows map to folders[position - 1], so row 2 is the second folder; the grid
            // then shows that folder's images without the camera cell, which makes grid position 0
            // a real image.
            FolderItem folder = MultImageSelectActivity.folderAdapterOf(activity).getFolder(position);
            adapter.setImages(folder.images);
            MultImageSelectActivity.categoryButtonOf(activity).setText(folder.name);
            adapter.setShowCamera(false);
        }
        // The new list always starts from its first cell.
        MultImageSelectActivity.gridViewOf(activity).smoothScrollToPosition(0);
    }
}
