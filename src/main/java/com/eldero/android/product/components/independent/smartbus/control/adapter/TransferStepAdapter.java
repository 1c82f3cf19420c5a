/*
 * Renders one transfer plan as a list of steps, each a BusStationEntity whose fields carry display
 * text. The row layout depends on position and on the step's start-time value: the first row is
 * the start header, the last row is the end footer, and middle rows are walking or ride segments.
 * setSteps swaps the list and refreshes.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusStationEntity;

import java.util.ArrayList;

public class TransferStepAdapter extends BaseAdapter {
    private Activity activity;

    private ArrayList<BusStationEntity> steps;

    public void setSteps(ArrayList<BusStationEntity> steps) {
        this.steps = steps;
        notifyDataSetChanged();
    }

    public TransferStepAdapter(ArrayList<BusStationEntity> steps, Activity activity) {
        this.steps = steps;
        this.activity = activity;
    }

    public int getCount() {
        return steps.size();
    }

    public Object getItem(int position) {
        return steps.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusStationEntity step = steps.get(position);
        // convertView is ignored and a layout is inflated on every call, because four layouts are
        // in use and a recycled row may be of the wrong kind.
        View view = null;
        // Position 0 is tested first, so a one-step list shows only the start header.
        if (position == 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.bus_transfer_message_item1, null);
            TextView tv_transferline_name = (TextView) view.findViewById(R.id.tv_transferline_name);
            TextView tv_transferline_message = (TextView) view.findViewById(R.id.tv_transferline_message);
            TextView tv_walk_message = (TextView) view.findViewById(R.id.tv_walk_message);
            TextView tv_start_where = (TextView) view.findViewById(R.id.tv_start_where);
            tv_transferline_name.setText(step.getRemark());
            // Joins stop count, bus number and walk text with "|"; for example, values 5, 2 and
            // 300米 give "5|2|步行300米".
            tv_transferline_message
                    .setText(step.getStopCount() + "|" + step.getBusNumber() + "|步行" + step.getAddress());
            tv_walk_message.setText(step.getEndTime());
            tv_start_where.setText(step.getStationName());
        } else if (position == steps.size() - 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.bus_transfer_message_item2, null);
            TextView tv_walk_message1 = (TextView) view.findViewById(R.id.tv_walk_message1);
            TextView tv_end_where = (TextView) view.findViewById(R.id.tv_end_where);
            tv_walk_message1.setText(step.getEndTime());
            tv_end_where.setText(step.getLineName());
        } else if (position != steps.size() - 1 && step.getStartTime().equals("WAKLING")) {
            view = LayoutInflater.from(activity).inflate(R.layout.bus_transfer_message_item3, null);
            TextView tv_walk_message2 = (TextView) view.findViewById(R.id.tv_walk_message2);
            tv_walk_message2.setText(step.getEndTime());
        } else if (step.getStartTime().equals("SUBWAY") || step.getStartTime().equals("BUSLINE")) {
            view = LayoutInflater.from(activity).inflate(R.layout.bus_transfer_message_item4, null);
            TextView bus_bus_line = (TextView) view.findViewById(R.id.bus_bus_line);
            TextView bus_transfer_stations = (TextView) view.findViewById(R.id.bus_transfer_stations);
            TextView bus_down = (TextView) view.findViewById(R.id.bus_down);
            // Ride rows show the direction text as the line, "经过" plus the distance text, and the
            // price text plus "下车" as the stop to get off.
            bus_bus_line.setText(step.getDirection());
            bus_transfer_stations.setText("经过" + step.getDistance());
            bus_down.setText(step.getPrice() + "下车");
        }
        return view;
    }
}
