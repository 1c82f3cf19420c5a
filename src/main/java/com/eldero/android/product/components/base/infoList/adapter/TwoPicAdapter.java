/*
 * Shows info entities two to a list row. The flat list is paired into rows, and each row view
 * shows the left entity and, when there is one, the right entity. Each cell gets a title, a
 * picture sized from the screen width at a fixed 4:3 ratio, and a click listener that opens the
 * entity through InfoListRouter. Image URLs are cut to their first comma-separated part, and when
 * the data-saving preference read at construction is on, the image loader gets an empty URL
 * instead. New data must go through updateData so the rows are rebuilt before the list is
 * notified.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.util.ScreenUtils;
import com.eldero.android.platform.util.ViewCache;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

public class TwoPicAdapter extends BaseAdapter {

    /**
     * Each inner list holds one or two entities, and getCount counts rows, not entities.
     */
    private ArrayList<ArrayList<InfoListEntity>> rows = new ArrayList<ArrayList<InfoListEntity>>();
    private SharedPreferences prefs;
    /**
     * Read once here, so a later change to the preference applies only to adapters built after it.
     */
    private Boolean saveFlowOpen;
    Activity          activity;


    public TwoPicAdapter(ArrayList<InfoListEntity> entities, Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("config_info", Context.MODE_PRIVATE);
        saveFlowOpen = prefs.getBoolean("issetting_saveflowopen", false);
        buildRows(entities);
    }


    // 每两条数据组成一行，奇数时最后一行只有一条
    public void buildRows(ArrayList<InfoListEntity> entities) {
        // Rows are built into a new list that replaces rows at the end. For 5 entities, size is 2
        // and the loop runs 3 times, giving [0,1], [2,3] and then, at i == size, the lone [4]. An
        // empty list gives no rows.
        ArrayList<ArrayList<InfoListEntity>> result = new ArrayList<ArrayList<InfoListEntity>>();
        if (entities.size() % 2 == 0) {
            int size = entities.size() / 2;
            for (int i = 0; i < size; i++) {
                ArrayList<InfoListEntity> row = new ArrayList<InfoListEntity>();
                row.add(entities.get(i * 2));
                row.add(entities.get(i * 2 + 1));
                result.add(row);
            }
        } else {
            int size = entities.size() / 2;
            for (int i = 0; i < size + 1; i++) {
                ArrayList<InfoListEntity> row = new ArrayList<InfoListEntity>();
                if (i == size) {
                    row.add(entities.get(i * 2));
                } else {
                    row.add(entities.get(i * 2));
                    row.add(entities.get(i * 2 + 1));
                }
                result.add(row);
            }
        }
        rows = result;
    }


    /**
     * Rebuilds the rows before notifying, because the list reads its count and its views from
     * rows.
     */
    public void updateData(ArrayList<InfoListEntity> entities) {
        buildRows(entities);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return rows.size();
    }


    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Here position is a row number, so the left entity is flat index position*2 and the right
        // one is position*2+1.
        final ArrayList<InfoListEntity> row = rows.get(position);
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.infolist_item_twopic, null);
        }
        LinearLayout left_linear = (LinearLayout) ViewCache.getCachedView(convertView, R.id.left_linear);
        LinearLayout right_linear = (LinearLayout) ViewCache.getCachedView(convertView, R.id.right_linear);
        ImageView left_imageView = (ImageView) ViewCache.getCachedView(convertView, R.id.left_imageView);
        ImageView rightview = (ImageView) ViewCache.getCachedView(convertView, R.id.right_imageView);
        TextView lefttitle_tv = (TextView) ViewCache.getCachedView(convertView, R.id.left_tv);
        TextView righttitle_tv = (TextView) ViewCache.getCachedView(convertView, R.id.right_tv);
        // With a 1080px screen and 90px of margin, each picture is 495 by 495*3/4 = 371px. Both
        // images share this one params object.
        int pandding = (ScreenUtils.getScreenWidth(activity)) - (ScreenUtils.dip2px(activity, 30.0F));
        int imgwidth = pandding / 2;
        int imgheight = imgwidth * 3 / 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgwidth, imgheight);
        left_imageView.setLayoutParams(layoutParams);
        rightview.setLayoutParams(layoutParams);
        InfoListEntity entity = row.get(0);
        String infotitle = entity.getInfotitle();
        String imageurl = entity.getImageurl();
        imageurl = getFirstImageUrl(imageurl);
        lefttitle_tv.setText(infotitle);
        loadImage(left_imageView, imageurl);
        // A recycled view may come from a two-entity row, so the right cell is hidden outright for
        // a single entity and made visible again for a pair.
        if (row.size() == 1) {
            right_linear.setVisibility(View.GONE);
        } else if (row.size() == 2) {
            right_linear.setVisibility(View.VISIBLE);
            final InfoListEntity entity1 = row.get(1);
            String infotitle1 = entity1.getInfotitle();
            String imageurl1 = entity1.getImageurl();
            imageurl1 = getFirstImageUrl(imageurl1);
            righttitle_tv.setText(infotitle1);
            loadImage(rightview, imageurl1);
            right_linear.setOnClickListener(new RightItemClickListener(this, entity1));
        }
        // Listeners are made anew on each bind, so a recycled view opens the entity it now shows.
        left_linear.setOnClickListener(new LeftItemClickListener(this, entity));
        return convertView;
    }


    /**
     * null and "" both give "", "a,b" gives "a", and a URL with no comma comes back as it is.
     */
    private String getFirstImageUrl(String imgurl) {
        if (imgurl != null && !"".equals(imgurl)) {
            if (imgurl.contains(",")) {
                String[] array = imgurl.split(",");
                return array[0];
            } else {
                return imgurl;
            }
        } else {
            return "";
        }
    }


    /**
     * The loader is called in both modes, with a new TwoPicImageListener each time. In data-saving
     * mode it gets an empty URL instead of the entity's URL.
     */
    private void loadImage(ImageView imageView, String url) {
        if (saveFlowOpen) { //省流量：无图模式
            Log.i("fpp123", "省流量，无图模式");
            url = "";
        } else {
            Log.i("fpp123", "有图模式");
        }
        ImageLoaderHelper.displayImage(url, imageView, new TwoPicImageListener(this));
    }
}
