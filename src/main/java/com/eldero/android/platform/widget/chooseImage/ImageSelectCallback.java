/*
 * Lets the image grid report each path as it is selected or deselected, so the receiver can track
 * the selection.
 */
package com.eldero.android.platform.widget.chooseImage;

public interface ImageSelectCallback {
    public void onImageSelected(String path);

    public void onImageDeselected(String path);
}
