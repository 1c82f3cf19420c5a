/*
 * List adapter for VIP info items. Items with a non-empty picture list show a full-width 16:9
 * image and a picture count, and others show only the title and time. The constructor fixes the
 * image size once from the screen width. getView inflates one layout for both kinds and toggles
 * the picture views on each bind. The image goes through ImageLoaderHelper, with a
 * VipImageLoadListener putting the bitmap into the row.
 */
package com.eldero.android.product.components.independent.vipChart.adapter;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VipInfoAdapter extends BaseAdapter {

    /**
     * Used as given, not copied; getCount and getView read it directly.
     */
    private ArrayList<VipInfoListEntity> vipInfoList;

    /**
     * Fixed at construction from the display width; rotation does not recompute them.
     */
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
        this.computeItemSize();
    }

    // 大图按屏幕宽度，宽高16:9
    private void computeItemSize() {
        // Example: a 1080-pixel-wide screen gives itemWidth 1080 and itemHeight (int)(1080 ×
        // 0.5625) = 607.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        imageRatio = 9 / 16d;
        itemWidth = dm.widthPixels;
        itemHeight = (int) (itemWidth * imageRatio);
    }

    // 有图集的资讯显示大图和图片数，其余只有文字
    @Override
    public int getItemViewType(int position) {
        // A null or empty picture list gives type 0; one or more entries gives type 1.
        ArrayList<String[]> imgurls = vipInfoList.get(position).getImgurls();
        return imgurls != null && !imgurls.isEmpty() ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the values 0 and 1 returned by getItemViewType.
        return 2;
    }

    @Override
    public int getCount() {
        return vipInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return vipInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both types inflate the same layout, so a recycled row of either type can be reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.vip_info_item, parent, false);
        }
        VipInfoListEntity info = vipInfoList.get(position);
        ((TextView) convertView.findViewById(R.id.vip_info_title)).setText(info.getInfotitle());
        ((TextView) convertView.findViewById(R.id.vip_info_time)).setText(info.getTime());
        ImageView imageView = (ImageView) convertView.findViewById(R.id.vip_info_img);
        TextView countView = (TextView) convertView.findViewById(R.id.vip_info_count);
        // Visibility is set on every bind, so a recycled picture row shown for a text-only item
        // hides its image and count.
        boolean pictures = getItemViewType(position) == 1;
        imageView.setVisibility(pictures ? View.VISIBLE : View.GONE);
        countView.setVisibility(pictures ? View.VISIBLE : View.GONE);
        if (pictures) {
            // Sets the height on the existing layout params; the width comes from the layout.
            imageView.getLayoutParams().height = itemHeight;
            // Counts entries, not strings; three arrays give "3图".
            countView.setText(info.getImgurls().size() + "图");
            // Loads the single imageurl, not an entry of imgurls.
            loadImage(imageView, info.getImageurl(), info.getInfotitle(), info.getTime());
        }
        return convertView;
    }

    private void loadImage(ImageView imageView, String url, String title, String time) {
        // Only url and imageView are used; each call makes a new listener.
        ImageLoaderHelper.displayImage(url, imageView, new VipImageLoadListener(this));
    }
}
