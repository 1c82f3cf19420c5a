package com.eldero.android.product.components.interaction.suggestion.data;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;
import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;

public class SuggestionService implements Callback {

    public static int STATE_IDLE = 0;
    public static int STATE_LOADING = 111;
    public static int STATE_DONE = 222;
    public static int STATE_FAILED = 333;

    private DbUtils dbUtils;
    private Handler handler;
    private Activity activity;
    private int pageSize;

    static {
        fixHelper.fixfunc(new int[]{7473, 7474, 7475, 7476, 7477, 7478, 7479, 7480, 7481});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public SuggestionService(Activity activity, Handler handler) {

    }

    //提交意见
    public native void commitSuggestion(String solicitationId, String title, String name, String email, String content);

    //上传意见信息
    public native void uploadSuggestion(String content, int index, String starttimestr, String endtimestr, String orderid, String topid, int tag);

    //获取已下载的意见征集
    public native ArrayList<SuggestionRecord> loadSuggestions(int left);

    //保存意见信息
    public native void saveSuggestion(int index, String title, String id, String unitId, String start, int type);

    //加载意见征集详情
    public native void loadContent(int position, String contentId);

    //把消息实体体转换成字符串
    private native String formatEntry(TextPair entry);


    @Override
    public native void onSuccess(Bundle data, int index);

    @Override
    public native void onError(Bundle data, int index);

}
