/*
 * Feeds a staggered-layout list with one view per InfoListEntity, showing the entity's title and
 * at most the first of its comma-separated image URLs. A data-saving flag, read once from the
 * "config_info" preferences when the adapter is built, hides every picture. Otherwise the picture
 * is shown and loaded through ImageLoaderHelper, and an InfoListAdapter3ImageListener resizes it
 * when the bitmap arrives. That listener reads the package-visible activity field to measure the
 * screen.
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
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.platform.util.ViewCache;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

/**
 * 类描述：瀑布流  
 */
public class InfoListAdapter3 extends BaseAdapter{  
     private ArrayList<InfoListEntity> entities;  
     private SharedPreferences prefs;
     /**
      * Read only in the constructor, so a later change to the preference affects only adapters
      * built after it.
      */
     private Boolean saveFlowOpen;
     /**
      * Package-visible so InfoListAdapter3ImageListener can reach it for screen measurements.
      */
     Activity                  activity;
    
     public InfoListAdapter3(ArrayList<InfoListEntity> entities, Activity activity) {
        this.activity = activity;
        this.entities = entities;
        prefs = activity.getSharedPreferences("config_info", Context.MODE_PRIVATE);
        saveFlowOpen = prefs.getBoolean("issetting_saveflowopen", false);
    }


    /**
     * Keeps the given list reference as is rather than copying it, then tells the list to redraw.
     */
    public void updateData(ArrayList<InfoListEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    @Override  
    public int getCount() {  
        return entities.size();  
    }  
    @Override  
    public Object getItem(int position) {  
        return entities.get(position);  
    }  
    @Override  
    public long getItemId(int position) {  
        return position;  
    }  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
        InfoListEntity entity = entities.get(position);
        String infotitle = entity.getInfotitle();
        String imageurl = entity.getImageurl();

        // Blanking the URL here leads the check further down to hide the picture.
        if (saveFlowOpen) { //省流量：无图模式
            Log.i("fpp123", "省流量，无图模式");
            imageurl = "";
        } else {
            Log.i("fpp123", "有图模式");
            if (imageurl != null && !"".equals(imageurl)) {
                // For "a.jpg,b.jpg" the split gives [a.jpg, b.jpg], and only a.jpg is displayed.
                if (imageurl.contains(",")) {
                    String[] array = imageurl.split(",");
                    imageurl =array[0];     
                }
            } else {
                imageurl = "";
            }
        }  
            // A recycled view keeps its previous row's content, so the title and the picture
            // visibility are set again on every call.
            if (null == convertView) {  
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_staggered_item, null);  
            }  
            ImageView picView = (ImageView) ViewCache.getCachedView(convertView, R.id.news_pic);  
            TextView titleView = (TextView) ViewCache.getCachedView(convertView, R.id.news_title);  
            titleView.setText(infotitle);  
            
            // An empty URL covers no-image mode as well as null and blank URLs, and in each of
            // these cases the picture is hidden instead of loaded.
            if (!"".equals(imageurl)) {
                picView.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(imageurl, picView, new InfoListAdapter3ImageListener(this, picView));
            }else{
                picView.setVisibility(View.GONE);
            }
        return convertView;  
    }  
}
