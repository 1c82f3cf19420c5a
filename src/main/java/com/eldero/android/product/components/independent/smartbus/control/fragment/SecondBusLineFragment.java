/*
 * Follows the same flow as BusLineFragment, but is wired to SecondBusLineHandler and
 * SecondBusLineStationClickListener and reads the "position2" argument. onActivityCreated loads
 * the city, query text and index, binds the shared bus_line_fragment layout, and then starts a
 * BusLineSearcher. Its handler later stores the line in lineResult and the POI type in queryType,
 * then calls showLine or showNoData. Station taps read both fields.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.busline.BusLineResult;
import com.eldero.android.R;
import com.eldero.android.product.components.independent.smartbus.control.adapter.BusStationAdapter;
import com.eldero.android.product.components.independent.smartbus.model.map.BusLineSearcher;

import java.text.SimpleDateFormat;

public class SecondBusLineFragment extends Fragment {
    /**
     * Null until the handler delivers a line result. Both formatTime and the click listener
     * dereference it.
     */
    BusLineResult lineResult = null;
    /**
     * Compared with the bus-line POI type name when a station is tapped, to choose between the
     * bus-stop suffix and the subway-station suffix.
     */
    String queryType;
    private View rootView;
    private ListView stationList;
    private TextView timeText;
    private BusLineSearcher lineQuery;
    private Handler handler;
    private BusStationAdapter stationAdapter;
    private String city;
    private String message;
    private LinearLayout noDataLayout;
    private int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bus_line_fragment,
                container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters here. City and position must be loaded before startQuery uses them,
        // and the views must be bound before any handler callback runs.
        loadArguments();
        initViews();
        startQuery();
    }


    final void showLine() {
        String time = formatTime();
        timeText.setText(time);
        stationAdapter = new BusStationAdapter(getActivity(),
                lineResult.getStations());
        stationList.setAdapter(stationAdapter);
        // The listener keeps a reference to this fragment and reads lineResult and queryType at
        // click time instead of copying them now.
        stationList.setOnItemClickListener(new SecondBusLineStationClickListener(this));
    }

    @SuppressLint("SimpleDateFormat")
    private String formatTime() {
        long start = lineResult.getStartTime().getTime();
        long end = lineResult.getEndTime().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Both times use a 24-hour clock, so 05:45 and 23:10 give "05:45-23:10".
        return sdf.format(start) + "-" + sdf.format(end);
    }

    private void loadArguments() {
        Bundle extras = getArguments();
        city = extras.getString("city");
        message = extras.getString("message");
        // A missing key yields -1, which is passed unchanged to the searcher.
        position = extras.getInt("position2",-1);
    }

    private void initViews() {
        stationList = (ListView) rootView.findViewById(R.id.lv_lineAllstation);
        timeText = (TextView) rootView.findViewById(R.id.start_end_time);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.ll_nodata1);
    }

    @SuppressLint("HandlerLeak")
    private void startQuery() {
        handler = new SecondBusLineHandler(this);
        lineQuery = new BusLineSearcher(city, handler,
                getActivity(),position);
        lineQuery.searchPoi(message);
    }

    final void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
        stationList.setVisibility(View.GONE);
    }
}
