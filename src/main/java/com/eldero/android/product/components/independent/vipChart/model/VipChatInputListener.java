/*
 * Receives the server's reply to a chat message posted by VipChatManager.sendMessage and reports
 * it on the manager's handler, which it reaches through VipChatManager.handlerOf because that
 * field is private. A reply whose result reads "true" becomes an empty requestDone message. Any
 * other parsed reply becomes a FAILURE message carrying the server's message text. A network error
 * or an unparsable body becomes an empty modeNone message.
 */
package com.eldero.android.product.components.independent.vipChart.model;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.jni.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VipChatInputListener implements Callback {

    //当前VipChatManager所有者
    VipChatManager owner;

    static {
        fixHelper.fixfunc(new int[]{2461, 2462, 2463});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    VipChatInputListener(VipChatManager owner) {
        this.owner = owner;
    }

    // 发送消息的结果：成功为requestDone，服务器拒绝时带上它的说明
    @Override
    public void onSuccess(Bundle bundle, int mode) {
        try {
            JSONObject result = new JSONObject(bundle.getString(AppConfig.jsonBackTag));
            // optString turns a JSON boolean true into "true" as well, so both forms count as
            // success; a missing result gives "" and takes the failure branch.
            if ("true".equals(result.optString("result"))) {
                VipChatManager.handlerOf(owner).sendEmptyMessage(ApiCallback.requestDone);
            } else {
                VipChatManager.handlerOf(owner).obtainMessage(ApiCallback.FAILURE, result.optString("message")).sendToTarget();
            }
        } catch (JSONException e) {
            // A body that is not a JSON object is reported like a network error, as modeNone, so
            // no FAILURE text reaches the screen.
            onError(bundle, mode);
        }
    }

    @Override
    public void onError(Bundle bundle, int mode) {
        VipChatManager.handlerOf(owner).sendEmptyMessage(VipChatManager.modeNone);
    }

}
