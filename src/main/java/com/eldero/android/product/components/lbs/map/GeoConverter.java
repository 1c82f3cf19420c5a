/*
 * Sends the position stored in "mapinfo" to the map service's geoconv endpoint, and
 * GeoConvertCallback writes the converted result back there.
 */
package com.eldero.android.product.components.lbs.map;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldero.android.R;
import com.eldero.android.platform.util.net.HttpExecutor;

public class GeoConverter {
    /**
     * 调用百度坐标转换接口转换本地保存的坐标
     */
    public void convertCoordinates(Context context) {
        SharedPreferences mapinfo = context.getSharedPreferences("mapinfo", Context.MODE_PRIVATE);
        String store_latitude = mapinfo.getString("latitude", "");
        String store_longitude = mapinfo.getString("longitude", "");
        // Coordinates are passed longitude first. When nothing is stored, both values are empty
        // strings.
        String url = context.getString(R.string.map_api_url) + "geoconv/v1/?coords=" + store_longitude + ","
                + store_latitude + "&from=1&to=" + "5"
                + "&ak=YOUR_BAIDU_AK";
        HttpExecutor.get(url, 0, new GeoConvertCallback(this, mapinfo));
    }
}
