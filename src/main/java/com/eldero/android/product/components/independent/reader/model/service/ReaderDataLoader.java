package com.eldero.android.product.components.independent.reader.model.service;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity;

import java.util.ArrayList;

public class ReaderDataLoader implements Callback{
    public static int defaultState;
    //书籍列表
    public static int msgBookList;
    private Activity activity;
    private Handler handler;
    private String requestUrl;
    private String accountId;

    static{
        fixHelper.fixfunc(new int[]{6682, 6683, 6684, 6685, 6686, 6687});
        initStaticFields();
        // SDK_INT 不会小于等于0，此分支不会执行
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static void initStaticFields() {
        defaultState = 0;
        msgBookList = 111;
    }

    public ReaderDataLoader(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public ReaderDataLoader() {
    }

    public native void loadBooks(ArrayList<ReaderShelfEntity> shelfList);

    public native ArrayList<ReaderShelfEntity> parseShelfList(String data);

    @Override
    public native void onSuccess(Bundle bundle, int what);

    @Override
    public native void onError(Bundle bundle, int what);

    public native void requestBookList(String id);

    public native void downloadBook(String bookId);
}
