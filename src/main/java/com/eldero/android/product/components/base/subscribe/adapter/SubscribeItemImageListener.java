/*
 * Image-loader callback for subscription icons: when loading completes it stores the bitmap on the
 * entity held in the view's tag, provided that entity's image URL matches the loaded URI, and then
 * redraws SubscribeItemAdapter. A mismatch means the view now shows another entity, so the result
 * is dropped.
 */
package com.eldero.android.product.components.base.subscribe.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;

class SubscribeItemImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
{
    SubscribeItemAdapter adapter;
    
    SubscribeItemImageListener(SubscribeItemAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        SubscribeEntity tmpEntity = (SubscribeEntity) view.getTag();
        if (tmpEntity != null && tmpEntity.getCateimgUrl().equals(imageUri))
        {
        	tmpEntity.setBitmap(loadedImage);
            adapter.notifyDataSetChanged();
        }
        
    }
}
