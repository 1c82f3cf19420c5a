/*
 * Routes taps on grid cells. The camera cell starts the camera through the activity, and an image
 * cell is treated as a click on its check box, so selection is handled only by
 * ImageCheckClickListener.
 */
package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.eldero.platform.R;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    MultImageSelectActivity activity;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{6741, 6742});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    GridItemClickListener(MultImageSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件
     *
     * @param parent    父控件
     * @param view      子控件
     * @param position  点击位置
     * @param id        点击ID
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the camera cell only while the adapter shows it; in a single-folder view
        // position 0 is an ordinary image and goes to the else branch.
        if (MultImageSelectActivity.imageAdapterOf(activity).isShowCamera() && position == 0) {
            MultImageSelectActivity.openCamera(activity);
        } else {
            view.findViewById(R.id.checkmark).performClick(); // 点图片与点它的选择框相同
        }
    }
}
