/*
 * Lists saved stations as BusCategoryEntity records, using the same bus_allstation_items row
 * layout as the line-station list and showing each entity's type name in tv_message01.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;

import java.util.List;

public class SavedStationAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Held by reference and there is no setter, so to refresh, the caller must change this same
     * list and then call notifyDataSetChanged.
     */
    private List<BusCategoryEntity> allStations;

    /**
     * Constructor de Adapter
     *
     * @param activity    activity
     * @param allStations list de datos
     */
    public SavedStationAdapter(Activity activity, List<BusCategoryEntity> allStations) {
        this.activity = activity;
        this.allStations = allStations;
    }

    @Override
    public int getCount() {
        return allStations.size();
    }

    @Override
    public Object getItem(int position) {
        return allStations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusCategoryEntity allstation = allStations.get(position);
        // Inflates only when no recycled row is offered; the text view is then looked up and
        // rebound on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bus_allstation_items, null);
        }
        TextView tv_stationName = (TextView) convertView.findViewById(R.id.tv_message01);
        tv_stationName.setText(allstation.getTypeName());
        return convertView;
    }
}
