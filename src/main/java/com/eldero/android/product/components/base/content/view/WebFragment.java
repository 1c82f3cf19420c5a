package com.eldero.android.product.components.base.content.view;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MyWebView;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.lidroid.xutils.view.annotation.ViewInject;

public class WebFragment extends Fragment implements
        MyWebView.PageLoadListener, WrapFragmentActivity.PageCallback {
    @ViewInject(R.id.content_webview1)
    private MyWebView webView;
    private View rootView;
    private String url;
    protected boolean hasLoaded;
    protected InfoListEntity listEntity;

    static {
        fixHelper.fixfunc(new int[]{159, 160, 161, 162, 163, 164, 165, 166, 167});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState);

    @Override
    public native void onActivityCreated(Bundle savedInstanceState);

    private native void initViews();

    private native void initWebView();

    public native void loadData();

    @Override
    public native void onPageLoaded(String localString);

    @Override
    public native void onBack();

    @SuppressLint("NewApi")
    @Override
    public native void onDestroy();
}
