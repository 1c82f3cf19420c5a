/*
 * Supplies the pages of an image carousel for a ViewPager, each page an ImageView inflated from a
 * layout that shows one entity's picture and opens that entity on click. With more than one entity
 * the reported count is Integer.MAX_VALUE and positions wrap by modulo, so paging seems endless.
 * Pages are added to the container when created and removed when the pager destroys them.
 */
package com.eldero.android.product.components.base.infoList.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

/**
 * 类描述：轮播图  
 */
public class InfoListAdapter2 extends PagerAdapter {
    Activity                   activity;
    private ArrayList<InfoListEntity> entities = new ArrayList<InfoListEntity>();


    public InfoListAdapter2(Activity activity, ArrayList<InfoListEntity> entities) {
        this.activity = activity;
        this.entities = entities;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {      
        if (entities.size() > 1) {            
            // instantiateItem maps this huge range back by modulo, e.g. position 7 with 3 entities
            // shows entity 1.
            return Integer.MAX_VALUE;
        } else {            
            return entities.size();
        }
    }


    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final InfoListEntity entitie = entities.get(position%entities.size());
        final ImageView view = (ImageView) LayoutInflater.from(activity).inflate(R.layout.infolist_item_imageview, null);
        String imageurl = entitie.getImageurl();
        //轮播图片采用大图
        if(imageurl.contains(",")){
            // Only the first URL is kept, e.g. "a_middle.jpg,b.jpg" becomes "a_middle.jpg" and
            // then "a_big.jpg" below.
            String[] array = imageurl.split(",");
            imageurl = array[0];
        }
        imageurl = imageurl.replaceAll("_middle", "_big");
        Log.i("fpp123", "有图模式");
        ImageLoaderHelper.displayImage(imageurl, view, new InfoListAdapter2ImageListener(this));
        view.setOnClickListener(new InfoListAdapter2ClickListener(this, entitie));
        // The same view is returned as the page key, which isViewFromObject's identity check and
        // destroyItem's cast rely on.
        container.addView(view);
        return view;
    }
}
