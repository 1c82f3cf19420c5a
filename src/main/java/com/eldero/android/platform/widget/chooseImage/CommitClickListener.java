/*
 * Finishes the picker with RESULT_OK and an Intent whose "select_result" extra holds the selected
 * image paths, which hands the current selection back to the caller.
 */
package com.eldero.android.platform.widget.chooseImage;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Intent;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

class CommitClickListener implements View.OnClickListener {
    MultImageSelectActivity activity;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{6914, 6915});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    CommitClickListener(MultImageSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        Intent data = new Intent();
        // The list is the activity's own path list, in the order the images were selected.
        data.putStringArrayListExtra("select_result", MultImageSelectActivity.selectedImagesOf(activity));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
