/*
 * Summarises each TransitRouteLine in one row: the lines ridden joined with dashes, and a line of
 * minutes, kilometres and total walking metres. Both are built by scanning the route's steps and
 * cutting names and numbers out of their instruction text. setRoutes swaps the data and refreshes.
 */
package com.eldero.android.product.components.independent.smartbus.control.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.eldero.android.R;

import java.util.List;

public class TransitRouteAdapter extends BaseAdapter {

    private Activity activity;
    private List<TransitRouteLine> routes;

    /* 设置数据源 */
    public void setRoutes(List<TransitRouteLine> routes) {
        this.routes = routes;
        notifyDataSetChanged();
    }

    public TransitRouteAdapter(Activity activity, List<TransitRouteLine> routes) {
        this.activity = activity;
        this.routes = routes;
    }

    public int getCount() {
        return routes.size();
    }

    public Object getItem(int position) {
        return routes.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransitRouteLine route = routes.get(position);
        // 获取路线中的所有步骤
        List<TransitRouteLine.TransitStep> steps = route.getAllStep();
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bus_transfer_search_item, null);
        }
        TextView tv_transfer_name = (TextView) convertView.findViewById(R.id.tv_transfer_name);
        TextView tv_transfer_message = (TextView) convertView.findViewById(R.id.tv_transfer_message);
        String lineName = "";
        int walkDistance = 0;
        for (int i = 0; i < route.getAllStep().size(); i++) {
            // A ride step adds a line name: the text after the first "坐", up to the character
            // before "经过". For "坐10路,经过5站" that is "10路", and a "-" is then appended.
            if (steps.get(i).getStepType().name().equals("BUSLINE")
                    || steps.get(i).getStepType().name().equals("SUBWAY")) {
                int thebest = steps.get(i).getInstructions().indexOf("坐");
                int walk = steps.get(i).getInstructions().indexOf("经过");
                lineName = lineName + steps.get(i).getInstructions().substring(thebest + 1, walk - 1) + "-";
            } else {
                // Only instructions that start with "步" count as walking; the digits between the
                // first "行" and the first "米" must form a decimal integer, so "步行300米" adds 300.
                if (steps.get(i).getInstructions().indexOf("步") == 0) {
                    int m = steps.get(i).getInstructions().indexOf("行");
                    int n = steps.get(i).getInstructions().indexOf("米");
                    walkDistance = walkDistance
                            + Integer.parseInt(steps.get(i).getInstructions().substring(m + 1, n), 10);
                }
            }
        }
        // Drops the trailing dash, so "10路-20路-" becomes "10路-20路"; a route with no ride step
        // stays empty.
        tv_transfer_name.setText(lineName.isEmpty() ? lineName : lineName.substring(0, lineName.lastIndexOf("-")));
        // The duration is divided as an integer by 60, so 1950 gives 32 minutes; dividing the
        // distance by 1000.0 turns 4500 into 4.5.
        tv_transfer_message.setText(route.getDuration() / 60 + "分钟|" + route.getDistance() / 1000.0 + "公里|步行" + walkDistance
                + "米");
        return convertView;
    }
}
