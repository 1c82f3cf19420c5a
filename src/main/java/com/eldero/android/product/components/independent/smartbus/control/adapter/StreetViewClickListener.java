/*
 * Click handler for the street-view button of a nearby-station row: it opens SmartBusMainActivity
 * with type 1 and a bundle holding the station name plus "街景" as title, the latitude under latlng1
 * and the longitude under latlng2.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusMainActivity;

class StreetViewClickListener implements View.OnClickListener {
    private final NearbyStationAdapter nearbyStationAdapter;
    private final PoiInfo poiInfo;
    private final LatLng point;

    StreetViewClickListener(NearbyStationAdapter nearbyStationAdapter, PoiInfo poiInfo, LatLng point) {
        this.nearbyStationAdapter = nearbyStationAdapter;
        this.poiInfo = poiInfo;
        this.point = point;
    }

    public void onClick(View v) {
        Intent intent = new Intent(nearbyStationAdapter.activity, SmartBusMainActivity.class);
        intent.putExtra("type", 1);
        // Unlike the map handler, this puts no maptype in the bundle; only the title and the two
        // coordinates are passed.
        Bundle data = new Bundle();
        data.putString("title", poiInfo.name + "街景");
        data.putDouble("latlng1", point.latitude);
        data.putDouble("latlng2", point.longitude);
        intent.putExtra("bundle", data);
        nearbyStationAdapter.activity.startActivity(intent);
    }
}
