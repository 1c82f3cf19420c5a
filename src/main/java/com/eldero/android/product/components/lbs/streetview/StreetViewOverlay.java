/*
 * Street view overlay backed by a list of MarkerData. size reports the list length, and getItem
 * builds a new MarkerItem for an index on every call. onTap swaps the tapped marker's bitmap and
 * uid, then asks the overlay to redraw that item.
 */
package com.eldero.android.product.components.lbs.streetview;

import a.does.not.Exists2;

import android.graphics.Bitmap;
import android.os.Build;

import com.ali.fixHelper;
import com.tencent.tencentmap.streetviewsdk.animation.AnimGLSet;
import com.tencent.tencentmap.streetviewsdk.animation.ScaleResumeAnimGL;
import com.tencent.tencentmap.streetviewsdk.animation.TranslateAnimGL;
import com.tencent.tencentmap.streetviewsdk.overlay.ItemizedOverlay;
import com.tencent.tencentmap.streetviewsdk.overlay.model.ItemModel;

import java.util.ArrayList;

public class StreetViewOverlay extends ItemizedOverlay{
	private ArrayList<MarkerData> items;

	StreetViewOverlay(ArrayList<MarkerData> items) {
		this.items = items;
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public void onTap(int index, float x, float y) {
	   // The tapped entry gets Bitmap.createBitmap of its bitmap, and that bitmap's toString()
	   // becomes its uid, which MarkerAdapter then reports. refresh(index) redraws the item.
	   Bitmap selectBitmap = Bitmap.createBitmap(items.get(index).bitmap);
       items.get(index).setMarker(selectBitmap,selectBitmap.toString());
        refresh(index);
	}
    @Override  
    public ItemModel getItem(int index) {  
        MarkerData itemData = items.get(index);   
  
        // A null list entry yields no item; an index outside the list throws from get.
        if (itemData == null)  
            return null;  
  
        // 以经纬度(latitude, longitude)和旋转角度rotation创建marker
        MarkerItem item = new MarkerItem(itemData.latitude, itemData.longitude, itemData.rotation);  
  
        // The adapter supplies the marker image from the same MarkerData.
        item.setAdapter(new MarkerAdapter(this, itemData));  
  
        TranslateAnimGL animGL = new TranslateAnimGL(
				0f,
				0f,
				180f,
				0f,
				400);

        ScaleResumeAnimGL scaleResumeAnimGL = new ScaleResumeAnimGL(
                1f,
                1f,
                1f,
                0.7f,
                100,
                100);
        // A translate animation (0, 0, 180, 0, 400) and a scale-resume animation (1, 1, 1, 0.7,
        // 100, 100) are combined and started on every item built here, so each getItem call
        // replays them.
        item.startAnim(new AnimGLSet(animGL, scaleResumeAnimGL));
        return item;
    }  
	private static class MarkerItem extends ItemModel {  
        private float rotation;
        StreetViewOverlay overlay;

        static {
            fixHelper.fixfunc(new int[]{4136, 4137, 4138});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }
        
       /**
        * Passes the coordinates and rotation to ItemModel's constructor.
        */
       public MarkerItem(int latitude,int longitude,float rotation) {
           super(latitude, longitude,rotation);                       
       }
       
       // marker 贴地显示
       @Override
       protected float onGetItemHeightOffset() {
           return 0;
       }

       // marker 不随远近缩放
       @Override
       public float onGetItemScale(double angle, float mapScale) {
           return 1.0f;
       }
   }  
	
}
