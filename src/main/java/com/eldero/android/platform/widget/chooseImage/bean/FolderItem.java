/*
 * Holds one album folder and the images it contains. Folder identity is its path, so lists and
 * sets treat folders with the same path as one.
 */
package com.eldero.android.platform.widget.chooseImage.bean;

import java.util.List;

/**
 * 图片所在的文件夹
 */
public class FolderItem {
    public String name;
    public String path;
    public ImageItem cover;
    public List<ImageItem> images;

    // 同一路径即同一文件夹
    @Override
    public boolean equals(Object o) {
        // Two folders with null paths are never equal, and a folder with a null path is not even
        // equal to itself.
        return o instanceof FolderItem && path != null && path.equals(((FolderItem) o).path);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal paths give equal hashes, and a null path hashes to 0.
        return path == null ? 0 : path.hashCode();
    }
}
