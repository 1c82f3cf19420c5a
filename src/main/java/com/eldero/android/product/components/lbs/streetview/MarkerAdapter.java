/*
 * Supplies one MarkerData's bitmap, size and uid to the street view SDK for a MarkerItem.
 */
package com.eldero.android.product.components.lbs.streetview;

import android.graphics.Bitmap;

import com.tencent.tencentmap.streetviewsdk.overlay.model.ItemModel;

class MarkerAdapter implements ItemModel.IItemMarkerAdapter {  
    final MarkerData overlay;  
    final StreetViewOverlay street;  
    MarkerAdapter(  
            StreetViewOverlay street,  
            MarkerData overlay) {  
        this.street = street;  
        this.overlay = overlay;  
    }  

    @Override  
    public int getMarkerWidth() {  
        return this.overlay.bitmap.getWidth();  
    }  

    @Override  
    public int getMarkerHeight() {  
    	return this.overlay.bitmap.getHeight();  
    }  

    @Override  
    public Bitmap getMarker(int index) {  
        // The index is ignored and the same bitmap is returned every time. bitmap must not be
        // null, since width and height are also read from it.
        return this.overlay.bitmap;  
    }  

    @Override  
    public String getMarkerUID() {  
        return this.overlay.markerUid;  
    }  

    @Override  
    public void onGetMarker(boolean loaded) {  

    }  
}
