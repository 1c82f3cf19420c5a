package com.eldero.android.platform.widget.chooseImage.adapter;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.chooseImage.bean.ImageItem;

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
     * 点击事件
     *
     * @param v
     */
    @Override
    public native void onClick(View v);
}
