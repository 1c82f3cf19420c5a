package com.eldero.android.platform.widget.chooseImage.adapter;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.chooseImage.bean.FolderItem;

import java.util.List;

public class FolderListAdapter extends BaseAdapter {

    // 布局加载器 , 数据
    private LayoutInflater inflater;
    private List<FolderItem> folders;

    int selectedIndex;
    int folderCount;

    // 依赖的环境
    private Context context;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{4188, 4189, 4190, 4191, 4192, 4193, 4194, 4195, 4196, 4197});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public FolderListAdapter(Context context) {
        this.context = context;
    }

    private native int countFolders();

    public native int getFolderCount();

    public native FolderItem getFolder(int position);

    public native void setFolders(List<FolderItem> folders);

    public native void setSelectedIndex(int index);

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    class FolderViewHolder {
        ImageView cover;
        TextView nameView;
        TextView countView;
        ImageView checkIcon;

        static {
            // fixHelper 提供本类 native 方法的实现
            fixHelper.fixfunc(new int[]{2806, 2807});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        FolderViewHolder(View itemView) {
        }

        native void bind(FolderItem folderItem);
    }

}
