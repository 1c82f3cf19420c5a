package com.eldero.android.product.components.independent.vipChart.adapter;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.mydefinedview.CircleImageView;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.vipChart.model.VipLiveMessageEntity;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VipLiveMessageAdapter extends BaseAdapter {

    private ArrayList<VipLiveMessageEntity> liveMessageList;
    private Activity activity;

    private UserInfoEntity userInfo;
    private UserModel userHelper;

    int selectedPosition;

    // 绑定本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{6632, 6633, 6634, 6635, 6636, 6637, 6638, 6639});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public VipLiveMessageAdapter(ArrayList<VipLiveMessageEntity> liveMessageList, Activity activity) {
        this.liveMessageList = liveMessageList;
        this.activity = activity;
        userHelper = new UserModel(activity);
        userInfo = userHelper.getUserself();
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

    private class ViewHolder {
        private ImageView vipIcon;
        private CircleImageView avatar;
        private TextView nameText;
        private TextView timeText;
        private TextView contentText;
        private TextView countText;
    }
}
