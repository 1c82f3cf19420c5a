/*
 * Toggles one image's selection when its check box is clicked. It edits the adapter's selected
 * list directly, reports the change to the adapter's callback and rebinds the cell so the check
 * mark and mask show the new state. Once MAX_COUNT images are selected, further selection is
 * refused with a toast.
 */
package com.eldero.android.platform.widget.chooseImage.adapter;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.chooseImage.bean.ImageItem;
import com.eldero.platform.R;

import java.util.List;

class ImageCheckClickListener implements View.OnClickListener {

    ImageGridAdapter  adapter;
    ImageItem    item;
    ImageGridAdapter.ImageViewHolder    holder;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{4132, 4133});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    ImageCheckClickListener(ImageGridAdapter adapter,ImageItem item,ImageGridAdapter.ImageViewHolder holder)  {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    /**
     * 点击事件：选中或取消这张图片，最多选 MAX_COUNT 张
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        List<ImageItem> selected = ImageGridAdapter.selectedImagesOf(adapter);
        // Deselection works even at the limit, so with 9 selected, a click on a selected image
        // removes it and leaves 8.
        if (selected.contains(item)) {
            selected.remove(item);
            ImageGridAdapter.callbackOf(adapter).onImageDeselected(item.path);
        } else if (selected.size() >= ImageGridAdapter.MAX_COUNT) {
            Context context = ImageGridAdapter.contextOf(adapter);
            Toast.makeText(context, context.getString(R.string.msg_amount_limit, ImageGridAdapter.MAX_COUNT), Toast.LENGTH_SHORT).show();
            // Returning here skips the rebind, so the cell stays unselected.
            return;
        } else {
            selected.add(item);
            ImageGridAdapter.callbackOf(adapter).onImageSelected(item.path);
        }
        // Only this cell is rebound, without notifying the whole grid.
        holder.bind(item);
    }
}
