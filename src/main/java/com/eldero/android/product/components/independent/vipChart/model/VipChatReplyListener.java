/*
 * Callback for VipChatManager.searchMessage that forwards both outcomes unchanged to its owner.
 * Search results are therefore parsed into the owner's message list and posted exactly like a
 * normal page load, and failures become modeNone.
 */
package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

class VipChatReplyListener implements Callback{
    //当前VipChatManager所有者
    VipChatManager owner;

    static {
        fixHelper.fixfunc(new int[]{2484, 2485, 2486});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    VipChatReplyListener(VipChatManager owner){
        this.owner=owner;
    }
    
    // 搜索到的消息与消息列表同样解析
    @Override
    public void onSuccess(Bundle bundle, int mode) {
        owner.onSuccess(bundle, mode);
    }

    @Override
    public void onError(Bundle bundle, int mode) {
        owner.onError(bundle, mode);
    }
}
