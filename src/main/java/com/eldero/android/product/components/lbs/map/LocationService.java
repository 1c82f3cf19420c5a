/*
 * Starts Baidu location updates. On each fix it saves the coordinates, address and city to the
 * "mapinfo" preferences, then starts a conversion that overwrites the saved coordinates.
 */
package com.eldero.android.product.components.lbs.map;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {
    /**
     * This field is static, so each new LocationService replaces the client held by earlier
     * instances.
     */
    public static LocationClient locationClient = null;
    private Context context;
    private double latitude;
    private double longitude;
    private String address;
    private String city;
    LocationClientOption clientOption = null;

    public LocationService(Context context) {
        locationClient = new LocationClient(context);
        clientOption = new LocationClientOption();
        this.context = context;
    }

    /**
     * 设置定位参数并开始定位
     */
    public void startLocation() {
        clientOption.setAddrType("all"); // 地址坐标
        clientOption.setIsNeedAddress(true); // 需要地址
        locationClient.setLocOption(clientOption);
        // A new LocationReceiver is registered on each call, before the client starts.
        locationClient.registerLocationListener(new LocationReceiver());
        locationClient.start();
    }


    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location saves nothing and starts no conversion.
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                address = location.getAddrStr();
                city = location.getCity();


                // 保存到本地
                SharedPreferences mapinfo = context.getSharedPreferences("mapinfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mapinfo.edit();
                // Coordinates are stored as strings, because every reader uses getString with ""
                // as the default.
                editor.putString("latitude", Double.toString(latitude));
                editor.putString("longitude", Double.toString(longitude));
                editor.putString("locationName", address);
                editor.putString("locationCity", city);
                // commit writes synchronously, so the converter below reads the new coordinates
                // rather than the old ones.
                editor.commit();
                // 转换保存的坐标
                GeoConverter bd09tobd09mc = new GeoConverter();
                // The converted values later replace latitude and longitude, while locationName
                // and locationCity stay as saved here.
                bd09tobd09mc.convertCoordinates(context);
            }
        }

    }

}
