package com.baidu.navisdk.comapi.routeplan;

/** Stand-in for the Baidu navigation SDK (not served): route planning settings. */
public class RoutePlanParams {
	/** what the route plan favours */
	public static class NE_RoutePlan_Mode {
		public static final int ROUTE_PLAN_MOD_MIN_TIME = 2;
	}
}
