/*
 * Supplies one ImageView page per info entity to the ViewPager inside a carousel row.
 * instantiateItem inflates the image view, picks its URL, starts the load with a
 * CardPagerImageListener, attaches a CardPagerClickListener for the entity and adds the view to
 * the container; destroyItem removes that same view. Like CardInfoAdapter, it reads the
 * data-saving flag once at construction.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldero.android.R;
import com.eldero.android.platform.util.ImageLoaderHelper;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import java.util.ArrayList;

public class CardPagerAdapter extends PagerAdapter {

    private ArrayList<InfoListEntity> infos = new ArrayList<InfoListEntity>();

    Activity activity;

    private Boolean saveFlow;
    private SharedPreferences preferences;

    public CardPagerAdapter(Activity activity, ArrayList<InfoListEntity> infos) {
        this.activity = activity;
        this.infos = infos;
        preferences = activity.getSharedPreferences("config_info", Context.MODE_PRIVATE);
        saveFlow = preferences.getBoolean("issetting_saveflowopen", false);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    /**
     * The page key is the view itself, since instantiateItem returns the ImageView it added.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        InfoListEntity info = infos.get(position);
        ImageView imageView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.infolist_item_imageview, null);
        String imageUrl = info.getImageurl();
        // With data saving on, the URL is blanked. Otherwise the first comma-separated address is
        // used with "_middle" replaced by "_big", so "x_middle.png,y.png" becomes "x_big.png"; on
        // that path the URL must be non-null.
        boolean ischeck = saveFlow;
        if (ischeck) {
            Log.i("fpp123", "省流量，无图模式");
            imageUrl = "";
        } else {
            Log.i("fpp123", "有图模式");
            if (imageUrl.indexOf(",") != -1) {
                imageUrl = imageUrl.split(",")[0];
                imageUrl = imageUrl.replaceAll("_middle", "_big");
            } else {
                imageUrl = imageUrl.replaceAll("_middle", "_big");
            }
        }
        ImageLoaderHelper.displayImage(imageUrl, imageView, new CardPagerImageListener(this));
        imageView.setOnClickListener(new CardPagerClickListener(this, info));
        ((ViewPager) container).addView(imageView);
        return imageView;
    }

}
