package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * 社会化平台账号列表项点击监听器
 */
class SocialAccountItemClickListener implements AdapterView.OnItemClickListener {
    
    SocialAccountBindActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2495, 2496});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    /**
     * 初始化社会化平台账号列表项点击监听器
     */
    SocialAccountItemClickListener(SocialAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
