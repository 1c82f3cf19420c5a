package com.eldero.android.product.components.base.subscribe.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;

class SubscribeInfoImageListener extends com.c.a.b.f.c
{
    SubscribeInfoAdapter adapter;
    
    SubscribeInfoImageListener(SubscribeInfoAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage)
    {
        SubscribeEntity tmpEntity = (SubscribeEntity) view.getTag();
        if (tmpEntity != null && tmpEntity.getResourceIcon().equals(imageUri))
        {
        	tmpEntity.setBitmap(loadedImage);
            adapter.notifyDataSetChanged();
        }
        
    }
    
}
