/*
 * Toggles the folder popup from the category button. The popup is built on the first click, sized
 * to the screen, and is then shown if hidden or dismissed if showing.
 */
package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListPopupWindow;

import com.ali.fixHelper;

class CategoryClickListener implements View.OnClickListener{
    MultImageSelectActivity activity;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{6811, 6812});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    CategoryClickListener(MultImageSelectActivity activity) {
        this.activity = activity;
    }


    /**
     * 点击事件
     *
     * @param view
     */
    // 打开或收起文件夹列表（第一次时建好它）
    @Override
    public void onClick(View view) {
        // The popup is created only once and later clicks reuse the same window held by the
        // activity, so its size comes from the display metrics at the first click.
        if (MultImageSelectActivity.popupWindowOf(activity) == null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            MultImageSelectActivity.createFolderPopup(activity, metrics.widthPixels, metrics.heightPixels);
        }
        // Read again after creation because createFolderPopup stores the new window in the
        // activity instead of returning it.
        ListPopupWindow popup = MultImageSelectActivity.popupWindowOf(activity);
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.show();
        }
    }
}
