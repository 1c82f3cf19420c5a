package com.eldero.android.product.components.independent.vipChart.adapter;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VipInfoAdapter extends BaseAdapter {

    private ArrayList<VipInfoListEntity> vipInfoList;

    int itemWidth,itemHeight;
    double imageRatio;
    private Activity activity;

    // 绑定本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{6597, 6598, 6599, 6600, 6601, 6602, 6603, 6604, 6605});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public VipInfoAdapter(ArrayList<VipInfoListEntity> vipInfoList, Activity activity) {
        this.vipInfoList = vipInfoList;
        this.activity = activity;
        this.a();
    }

    private native void a();

    @Override
    public native int getItemViewType(int position);

    @Override
    public native int getViewTypeCount();

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    private native void a(ImageView imageView, String url, String title, String time);
}
