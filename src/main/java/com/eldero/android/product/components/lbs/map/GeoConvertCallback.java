/*
 * Handles the response to GeoConverter's request and overwrites the coordinates in the "mapinfo"
 * preferences it was given with the converted values.
 */
package com.eldero.android.product.components.lbs.map;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GeoConvertCallback implements Callback {
    final GeoConverter converter;
    final SharedPreferences preferences;

    GeoConvertCallback(GeoConverter converter, SharedPreferences preferences) {
        this.converter = converter;
        this.preferences = preferences;
    }
    @Override
    public void onSuccess(Bundle response, int requestCode) {
        String jsonStr = response.getString(AppConfig.jsonBackTag); // 查询服务返回
        // A null or empty body, a body containing "errorCode", or the "outime" marker is ignored,
        // and the stored coordinates stay as they are.
        if (jsonStr != null && !"".equals(jsonStr) && !jsonStr.contains("errorCode") && !"outime".equals(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONArray arr = jsonObject.getJSONArray("result");
                // Each item commits x as longitude and y as latitude separately, so with several
                // results the last item's values remain. A null field keeps the previous value.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = new JSONObject(arr.get(i).toString());

                    if (!item.isNull("x")) {
                        preferences.edit().putString("longitude", String.valueOf(item.getDouble("x")))
                                .commit();
                    }
                    if (!item.isNull("y")) {
                        preferences.edit().putString("latitude", String.valueOf(item.getDouble("y")))
                                .commit();
                    }
                }
            } catch (JSONException e) {
                // Values committed before a parse error stay saved.
                e.printStackTrace();
            }
        }
    }
    /**
     * On failure nothing is written, and the unconverted coordinates stay stored.
     */
    @Override
    public void onError(Bundle errorDesc, int errorCode) {
    }
}
