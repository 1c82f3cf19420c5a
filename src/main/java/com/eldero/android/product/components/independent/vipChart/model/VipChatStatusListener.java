package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

class VipChatStatusListener implements Callback{

    //当前VipChatManager所有者
    VipChatManager owner;

    static {
        fixHelper.fixfunc(new int[]{2500, 2501, 2502});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    VipChatStatusListener (VipChatManager owner){
        this.owner=owner;
    }

    @Override
    public native void onSuccess(Bundle bundle, int mode);

    @Override
    public native void onError(Bundle bundle, int mode);
}
