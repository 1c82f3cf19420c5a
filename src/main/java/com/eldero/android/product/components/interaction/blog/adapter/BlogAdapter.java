package com.eldero.android.product.components.interaction.blog.adapter;

import a.does.not.Exists2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;

import java.util.ArrayList;

public class BlogAdapter extends BaseAdapter {

    private ArrayList<BlogEntity> blogs;
    private Activity activity;
    private double scale;

    static {
        fixHelper.fixfunc(new int[]{5147, 5148, 5149, 5150, 5151, 5152, 5153, 5154});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }


    public BlogAdapter(Activity activity, ArrayList<BlogEntity> blogs) {
        this.activity = activity;
        this.blogs = blogs;
    }

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int idx, View convertView, ViewGroup parent);

    private native void a(String url);

    private native Bitmap a(Bitmap bitmap);

    private native String b(String text);
}
