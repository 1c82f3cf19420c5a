package com.eldero.android.platform.widget.chooseImage.adapter;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.chooseImage.ImageSelectCallback;
import com.eldero.android.platform.widget.chooseImage.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    // 图片数据列表和选中图片列表 , 注入器
   private List<ImageItem>    images;
   private List<ImageItem>    selectedImages;
   private LayoutInflater     inflater;

   // 控制逻辑
    private boolean    showCamera;
    private boolean    multiSelect;
    private ImageSelectCallback    callback;
    private Context context;

    static {
        // fixHelper 提供本类 native 方法的实现
        fixHelper.fixfunc(new int[]{4155, 4156, 4157, 4158, 4159, 4160, 4161, 4162, 4163, 4164, 4165, 4166, 4167});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    public ImageGridAdapter(Context context,boolean multiSelect,ImageSelectCallback callback)  {
        this.context = context;
        this.multiSelect = multiSelect;
        this.callback = callback;
    }

    private native ImageItem    findImageItem(String path);

    public native ImageItem    getImageItem(int position);

    public native void setSelectedImages(ArrayList<String> images);

    public native void    setImages(List<ImageItem>    images);

    public native void setShowCamera(boolean showCamera);

    public native boolean  isShowCamera();

    @Override
    public native int getCount();

    @Override
    public native Object  getItem(int position);

    @Override
    public native long    getItemId(int position);

    @Override
    public native int    getItemViewType(int position);

    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    @Override
    public native int getViewTypeCount();


    class    ImageViewHolder   {
        RelativeLayout container;
        ImageView thumbnail;
        ImageView checkIcon;
        ImageView cameraIcon;
        View mask;

        static {
            // fixHelper 提供本类 native 方法的实现
            fixHelper.fixfunc(new int[]{304, 305});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        ImageViewHolder(View itemView){
        }

        native void bind(ImageItem item);

    }



}
