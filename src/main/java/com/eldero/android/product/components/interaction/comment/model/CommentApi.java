package com.eldero.android.product.components.interaction.comment.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

public class CommentApi implements Callback
{
    private Context context;
    private Handler handler;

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

    @Override
    public native void onSuccess(Bundle result, int type);

    public native void publishComment(String infoId, String infoTitle,
            String infoUrl, String content, int length);

    public native void a(String infoId, String infoTitle,
            String infoUrl, String commentId, String replyTo, String content);

    @Override
    public native void onError(Bundle result, int type);

}
