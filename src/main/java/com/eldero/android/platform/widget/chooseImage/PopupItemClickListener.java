/*
 * Handles a tap in the folder popup. The tapped row is marked as selected at once, and a
 * DelayedItemClick is posted to a Handler on the clicking thread so that the folder switch runs
 * 100 ms later.
 */
package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    MultImageSelectActivity activity;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{6849, 6850});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    PopupItemClickListener(MultImageSelectActivity activity) {
        this.activity = activity;
    }

    // 选中文件夹，稍后（弹出框收起的动画之后）换网格的图片
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MultImageSelectActivity.folderAdapterOf(activity).setSelectedIndex(position);
        new Handler().postDelayed(new DelayedItemClick(this, position, parent), 100);
    }
}
