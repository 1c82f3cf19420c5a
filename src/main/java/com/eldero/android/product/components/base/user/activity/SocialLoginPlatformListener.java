/*
 * Receives the result of a social platform sign-in for the social login screen. On success it
 * copies the platform's user id, nickname and icon, together with the login type, into the owner's
 * userInfo, then signals the owner's handler with message 0. An error sends
 * ApiCallback.requestDone instead.
 */
package com.eldero.android.product.components.base.user.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.eldero.android.product.jni.ApiCallback;

import java.util.HashMap;

class SocialLoginPlatformListener implements PlatformActionListener {

    final UserSocialLogin owner;
    final String type;

    SocialLoginPlatformListener(UserSocialLogin activity, String loginType) {
        owner = activity;
        type = loginType;
    }

    /**
     * A cancel posts nothing, so the owner's handler gets no message.
     */
    @Override
    public void onCancel(Platform platform, int action) {


    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        owner.userInfo.setUserId(platform.getDb().getUserId());
        owner.userInfo.setUserName(platform.getDb().get("nickname"));
        owner.userInfo.setHeadUrl(platform.getDb().getUserIcon());
        owner.userInfo.setType(type);
        // Message 0 tells the owner that userInfo is now filled.
        owner.handler.sendEmptyMessage(0);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        owner.handler.sendEmptyMessage(ApiCallback.requestDone);
    }
}
