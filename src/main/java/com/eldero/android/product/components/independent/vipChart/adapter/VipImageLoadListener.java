/*
 * Image-loader callback for the large picture in VipInfoAdapter rows; it shows the bitmap in the
 * view the loader reports.
 */
package com.eldero.android.product.components.independent.vipChart.adapter;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class VipImageLoadListener extends SimpleImageLoadingListener {
    VipInfoAdapter adapter;

    // 绑定本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{6657, 6658});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    VipImageLoadListener(VipInfoAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Casts the loader's view to ImageView, so it must be called with an ImageView, or the cast
     * throws.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ((ImageView) view).setImageBitmap(loadedImage);
    }
}
