/*
 * Holds one album image: its path, name and time value. Images with the same path are treated as
 * equal, which lets lists and sets find or remove a selected image by path.
 */
package com.eldero.android.platform.widget.chooseImage.bean;

/**
 * 相册中的一张图片
 */
public class ImageItem {
    public String path;
    public String name;
    public long time;

    public ImageItem(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    // 同一路径即同一张图片
    @Override
    public boolean equals(Object o) {
        // An image with a null path is equal to nothing, itself included. Name and time are
        // ignored.
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
