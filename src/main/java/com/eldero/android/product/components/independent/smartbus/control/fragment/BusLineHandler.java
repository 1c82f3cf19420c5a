/*
 * Routes BusLineSearcher's messages to a BusLineFragment. A line result is stored in lineResult
 * and drawn, a failure shows the empty state, and a POI success records the query type string that
 * later station clicks use. Any other message code is ignored.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.busline.BusLineResult;
import com.eldero.android.product.components.independent.smartbus.model.map.BusLineSearcher;

class BusLineHandler extends Handler {
    final BusLineFragment fragment;

    BusLineHandler(BusLineFragment busLineFragment) {
        this.fragment = busLineFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == BusLineSearcher.BUS_LINE_SUCCESS) {
            this.fragment.lineResult = (BusLineResult) msg.obj;
            this.fragment.showLine();
        } else if (msg.what == BusLineSearcher.FAILURE) {
            this.fragment.showNoData();
        } else if (msg.what == BusLineSearcher.POI_SUCCESS) {
            this.fragment.queryType = (String) msg.obj;
        }
    }
}
