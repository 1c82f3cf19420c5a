package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

/** Stand-in for the Baidu navigation SDK (not served): the route planner's observer slot. */
public class BNRoutePlaner {
	private static final BNRoutePlaner instance = new BNRoutePlaner();
	private RoutePlanObserver observer;

	public static BNRoutePlaner getInstance() {
		return instance;
	}

	public void setObserver(RoutePlanObserver observer) {
		this.observer = observer;
	}
}
