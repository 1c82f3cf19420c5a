/*
 * Mutable holder for one marker: integer coordinates, rotation, and the bitmap and uid, which
 * setMarker always replaces together.
 */
package com.eldero.android.product.components.lbs.streetview;

import android.graphics.Bitmap;

public class MarkerData {
	public  int latitude;//纬度坐标
	public  int longitude;//经度坐标  
    public  float rotation;//marker的旋转角度
	public Bitmap bitmap;//marker的bitmap  
    public String markerUid ;//marker的id
    
	
	public void setMarker(Bitmap bitmap, String markerID) {  			
		this.bitmap = bitmap;  
		this.markerUid = markerID;  
	}  

}
