/*
 * Sends new comments and replies for the comment screen and turns the server's answer into
 * feedback. publishComment and replyComment build the same base parameters, add their own fields,
 * and post to the comment submit URL with COMMENT_TYPE or REPLY_TYPE as the request type. As the
 * HttpExecutor callback, onSuccess passes that type on to the handler when the answer's result is
 * "true" and shows a toast otherwise. onError shows a toast for a network or server problem.
 */
package com.eldero.android.product.components.interaction.comment.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.jni.NativeApi;

import org.json.JSONObject;

import java.util.HashMap;

public class CommentApi implements Callback
{
    private Context context;
    private Handler handler;

    /**
     * Each code is both the HttpExecutor request type and the what of the success message, so both
     * must differ from the other codes the activity's dispatchMessage checks; initConstants sets
     * them to 111 and 222.
     */
    public static int COMMENT_TYPE;
    public static int REPLY_TYPE;

    static {
        fixHelper.fixfunc(new int[]{6099, 6100, 6101, 6102, 6103});
        initConstants();
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static void initConstants() {
        COMMENT_TYPE = 111;
        REPLY_TYPE = 222;
    }

    public CommentApi(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    // 发表或回复的结果："true" 时把请求类型交给界面，否则提示服务器的消息
    @Override
    public void onSuccess(Bundle result, int type) {
        try {
            // Any failure reading or parsing the body, including a missing jsonBackTag entry, ends
            // in the generic server error toast.
            JSONObject json = new JSONObject(result.getString(AppConfig.jsonBackTag));
            // Only the exact string "true" counts as success; the type is sent on as an empty
            // message, and the activity then closes the dialog and reloads.
            if ("true".equals(json.optString("result"))) {
                handler.sendEmptyMessage(type);
                return;
            }
            String message = json.optString("message");
            // An empty or missing message falls back to the comment_fail text, since optString
            // yields an empty string for a missing key.
            MessageToast.getInstance().show(message.length() > 0 ? message : context.getString(R.string.comment_fail), context);
        } catch (Exception e) {
            MessageToast.getInstance().show(context.getString(R.string.server_error), context);
        }
    }

    // 发表评论，length 为评论的类型
    public void publishComment(String infoId, String infoTitle,
            String infoUrl, String content, int length) {
        HashMap<String, String> params = buildParams(infoId, infoTitle, infoUrl, content);
        // length is sent as the type field in decimal text, so 0 becomes "0".
        params.put("type", String.valueOf(length));
        HttpExecutor.post(NativeApi.getInstance().getCommentSubmitUrl(), params, COMMENT_TYPE, this);
    }

    // 回复一条评论
    public void replyComment(String infoId, String infoTitle,
            String infoUrl, String commentId, String replyTo, String content) {
        HashMap<String, String> params = buildParams(infoId, infoTitle, infoUrl, content);
        // A reply also carries the target comment id and the replied-to user name.
        params.put("commentid", commentId);
        params.put("replyto", replyTo);
        HttpExecutor.post(NativeApi.getInstance().getCommentSubmitUrl(), params, REPLY_TYPE, this);
    }

    // 评论的信息和内容，登录时带上用户
    private HashMap<String, String> buildParams(String infoId, String infoTitle, String infoUrl, String content) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("infoid", infoId);
        params.put("infotitle", infoTitle);
        params.put("infourl", infoUrl);
        params.put("content", content);
        // User fields are added only when a local user is stored; otherwise the request goes
        // without them.
        UserInfoEntity user = new UserModel(context).getLocalUserInfo();
        if (user != null) {
            params.put("userid", user.getUserId());
            params.put("username", user.getUserName());
            params.put("headurl", user.getHeadUrl());
        }
        return params;
    }

    @Override
    public void onError(Bundle result, int type) {
        String json = result.getString(AppConfig.jsonBackTag);
        // Only a body equal to AppConfig.badNetworkTag counts as a network problem; anything else,
        // null included, shows the server error.
        if (AppConfig.badNetworkTag.equals(json)) {
            MessageToast.getInstance().show(context.getString(R.string.bad_net), context);
        } else {
            MessageToast.getInstance().show(context.getString(R.string.server_error), context);
        }
    }

}
