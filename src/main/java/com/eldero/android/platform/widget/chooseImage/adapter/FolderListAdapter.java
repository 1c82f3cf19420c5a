/*
 * Backs the folder popup list. Row 0 is an "all images" row that shows the total image count and
 * the first folder's cover, and rows 1..n map to folders[0..n-1]. setFolders sets the list and its
 * image total together, and selectedIndex marks the checked row, which PopupItemClickListener
 * updates. Rows are inflated once and reused through a holder stored in the view's tag.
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
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.platform.widget.chooseImage.bean.FolderItem;
import com.eldero.platform.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FolderListAdapter extends BaseAdapter {

    // 布局加载器 , 数据
    private LayoutInflater inflater;
    /**
     * Replaced as a whole by setFolders; ImageLoaderCallbacks passes the activity's own list,
     * which it later clears and refills.
     */
    private List<FolderItem> folders;

    /**
     * Row whose check icon is visible; it starts at 0, the all-images row.
     */
    int selectedIndex;
    /**
     * Holds the total number of images across all folders, not the folder count; folders of 3 and
     * 5 images give 8.
     */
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
        this.inflater = LayoutInflater.from(context);
        this.folders = new ArrayList<FolderItem>();
    }

    // 全部文件夹的图片数
    private int countFolders() {
        // Each folder adds its image count, so an empty list gives 0.
        int count = 0;
        for (FolderItem folder : folders) {
            count += folder.images.size();
        }
        return count;
    }

    public int getFolderCount() {
        return folders.size();
    }

    // 第0项是“所有图片”，不是文件夹
    public FolderItem getFolder(int position) {
        // Position 0 yields null, so getItem(0) also returns null.
        return position == 0 ? null : folders.get(position - 1);
    }

    public void setFolders(List<FolderItem> folders) {
        this.folders = folders;
        // The total is computed only here, so images added to a folder later are not counted until
        // setFolders runs again.
        folderCount = countFolders();
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the all-images entry; with no folders the list still has that single
        // row.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 一行：封面、名字、图片数，选中的文件夹打勾
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_list_item_folder, parent, false);
            // The holder stores itself in the view's tag, which is read back below.
            new FolderViewHolder(convertView);
        }
        FolderViewHolder holder = (FolderViewHolder) convertView.getTag();
        if (position == 0) {
            holder.nameView.setText(R.string.folder_all);
            holder.countView.setText(context.getString(R.string.choose_image_count, folderCount));
            // Row 0 uses the first folder's cover, which holds the newest image because the loader
            // reads newest first; with no folders no image is requested.
            if (!folders.isEmpty()) {
                ImageLoader.getInstance().displayImage("file://" + folders.get(0).cover.path, holder.cover);
            }
        } else {
            holder.bind(getFolder(position));
        }
        // Set on every bind because recycled rows may carry a previous row's visibility.
        holder.checkIcon.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    /**
     * An inner class, so bind can use the adapter's context for the count string.
     */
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
            cover = (ImageView) itemView.findViewById(R.id.cover);
            nameView = (TextView) itemView.findViewById(R.id.name);
            countView = (TextView) itemView.findViewById(R.id.size);
            checkIcon = (ImageView) itemView.findViewById(R.id.indicator);
            itemView.setTag(this);
        }

        /**
         * Needs a folder with a cover; it is called only for rows 1 and up, where getFolder
         * returns a folder.
         */
        void bind(FolderItem folderItem) {
            nameView.setText(folderItem.name);
            countView.setText(context.getString(R.string.choose_image_count, folderItem.images.size()));
            ImageLoader.getInstance().displayImage("file://" + folderItem.cover.path, cover);
        }
    }

}
