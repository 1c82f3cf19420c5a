/*
 * Item click handler for the social account list. It stores the ShareSDK platform of the tapped
 * row on the activity. A platform whose isValid is true gets an unbind confirmation; any other
 * platform starts authorization, with results reported through SocialAccountPlatformListener.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.ShareSDK;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;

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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes PLATFORMS directly, so the rows must follow that array's order and
        // never outnumber it, or this throws ArrayIndexOutOfBoundsException.
        activity.platform = ShareSDK.getPlatform(activity, SocialAccountBindActivity.PLATFORMS[position]);
        if (activity.platform.isValid()) {
            // 已绑定：确认后解除
            new MaterialDialog.Builder(activity)
                    .content(R.string.social_account_unbind_confirm)
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancle)
                    .callback(new SocialAccountDialogCallback(activity))
                    .show();
        } else {
            // 未绑定：到该平台授权
            activity.platform.SSOSetting(false);
            // The listener must be set before authorize, which reports its outcome through it.
            activity.platform.setPlatformActionListener(new SocialAccountPlatformListener(activity));
            activity.platform.authorize();
        }
    }

}
