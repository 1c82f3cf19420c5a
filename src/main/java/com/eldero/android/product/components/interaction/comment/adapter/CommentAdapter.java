package com.eldero.android.product.components.interaction.comment.adapter;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.eldero.android.product.components.interaction.praise.PraiseController;
import com.eldero.android.product.components.interaction.comment.model.CommentItem;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter
{
    private Context context;
    private PraiseController helper;
    private ArrayList<CommentItem> items;
    private Handler handler;
    private int index;

    static {
        fixHelper.fixfunc(new int[]{5065, 5066, 5067, 5068, 5069});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    static int access$2100(CommentAdapter adapter) {
        return adapter.index;
    }

    static int access$2300(CommentAdapter adapter, int index) {
        adapter.index = index;
        return index;
    }

    static ArrayList access$2400(CommentAdapter adapter) {
        return adapter.items;
    }

    static Context access$2500(CommentAdapter adapter) {
        return adapter.context;
    }

    static PraiseController access$2600(CommentAdapter adapter) {
        return adapter.helper;
    }

    @SuppressLint("HandlerLeak")
    public CommentAdapter(Context context, ArrayList<CommentItem> items) {
        this.context = context;
        this.items = items;
        this.handler = new CommentHandler(this);
    }

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);
}
