package com.eldero.android.platform.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.c.a.b.c_2;
import com.c.a.b.d_2;
import com.eldero.platform.R;

public class ImageLoaderHelper {
	private static d_2 imageLoader = d_2.a();
    private static c_2 displayOptions = new c_2.a_2()
			.a(R.drawable.general_default_imagebg)
            .a(true)
            .b(true)
            .c(true)
            .a(new com.c.a.b.c.b(0))
            .a(com.c.a.b.a.d.d)
            .a(Bitmap.Config.RGB_565)
            .a();
    
    public static void displayImage(String imgUrl, ImageView targetView, com.c.a.b.f.c listener){
    	imageLoader.a(imgUrl, targetView, displayOptions, listener);
    }

    public static void clearMemoryAndDiskCache(){
        imageLoader.c();
        imageLoader.f();
    }

    public static void removeDiskCache(String uri){
        com.c.a.c.a_2.a(uri, d_2.a().d());
    };
    
}
