/*
 * Backs the image grid. When showCamera is on, cell 0 is a camera cell and image cells shift by
 * one; otherwise cells map directly to images. Selection is kept as ImageItem objects from the
 * current list: setSelectedImages fills it from paths, and ImageCheckClickListener changes it and
 * reports each change to the callback. Cells are recycled per view type, and ImageViewHolder binds
 * each image cell's thumbnail, check box and mask.
 */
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
import com.eldero.platform.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    // 图片数据列表和选中图片列表 , 注入器
   private List<ImageItem>    images;
   /**
    * Membership is tested with contains, so matching depends on ImageItem's equals.
    */
   private List<ImageItem>    selectedImages;
   private LayoutInflater     inflater;

   // 控制逻辑
    private boolean    showCamera;
    /**
     * Controls only whether the check box is visible; the selection limit is applied in
     * ImageCheckClickListener.
     */
    private boolean    multiSelect;
    private ImageSelectCallback    callback;
    private Context context;

    /** 最多选择的图片数 */
    static final int MAX_COUNT = 9;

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
        this.inflater = LayoutInflater.from(context);
        this.images = new ArrayList<ImageItem>();
        this.selectedImages = new ArrayList<ImageItem>();
        this.showCamera = true;
    }

    // 供同包的回调类访问私有字段
    static List<ImageItem> selectedImagesOf(ImageGridAdapter adapter) {
        return adapter.selectedImages;
    }

    static ImageSelectCallback callbackOf(ImageGridAdapter adapter) {
        return adapter.callback;
    }

    static Context contextOf(ImageGridAdapter adapter) {
        return adapter.context;
    }

    /**
     * Linear search by exact path that returns null when the path is not in the current list.
     */
    private ImageItem    findImageItem(String path) {
        for (ImageItem image : images) {
            if (image.path.equals(path)) {
                return image;
            }
        }
        return null;
    }

    // 有拍照格时第0格是拍照
    public ImageItem    getImageItem(int position) {
        // With the camera cell, position p maps to images[p - 1], so position 3 is the third image
        // and position 0 gives null.
        if (showCamera) {
            return position == 0 ? null : images.get(position - 1);
        }
        return images.get(position);
    }

    // 按路径选中（显示着的）图片
    public void setSelectedImages(ArrayList<String> images) {
        // The old selection is dropped first, and paths missing from the current images are
        // skipped, so this list can be shorter than the path list it was given.
        selectedImages.clear();
        for (String path : images) {
            ImageItem image = findImageItem(path);
            if (image != null) {
                selectedImages.add(image);
            }
        }
        notifyDataSetChanged();
    }

    public void    setImages(List<ImageItem>    images) {
        // The list is stored as given, not copied, and the selection is left as it is.
        this.images = images;
        notifyDataSetChanged();
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    public boolean  isShowCamera() {
        return showCamera;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera when it is shown.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object  getItem(int position) {
        return getImageItem(position);
    }

    @Override
    public long    getItemId(int position) {
        return position;
    }

    // 0 拍照格，1 图片
    @Override
    public int    getItemViewType(int position) {
        // Both values must stay below getViewTypeCount, which returns 2.
        return showCamera && position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // Camera cells need no binding, so a recycled view of that type is returned as it is.
            return convertView != null ? convertView : inflater.inflate(R.layout.choose_list_item_camera, parent, false);
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_list_item_image, parent, false);
            // The holder puts itself in the view's tag, which is read back on the next line.
            new ImageViewHolder(convertView);
        }
        ((ImageViewHolder) convertView.getTag()).bind(getImageItem(position));
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two types from getItemViewType, so the grid recycles each cell type
        // separately.
        return 2;
    }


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
            container = (RelativeLayout) itemView.findViewById(R.id.image_container);
            thumbnail = (ImageView) itemView.findViewById(R.id.image);
            checkIcon = (ImageView) itemView.findViewById(R.id.checkmark);
            mask = itemView.findViewById(R.id.mask);
            itemView.setTag(this);
        }

        // 缩略图；多选时显示选择框，选中的蒙上一层
        void bind(ImageItem item) {
            boolean selected = selectedImages.contains(item);
            checkIcon.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
            checkIcon.setImageResource(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            // A new listener is attached on each bind so a recycled cell acts on the item it now
            // shows.
            checkIcon.setOnClickListener(new ImageCheckClickListener(ImageGridAdapter.this, item, this));
            mask.setVisibility(selected ? View.VISIBLE : View.GONE);
            ImageLoader.getInstance().displayImage("file://" + item.path, thumbnail);
        }

    }



}
