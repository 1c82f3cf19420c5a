/*
 * Plans bus and subway routes locally from the lines in MapData, using straight-line distances and
 * fixed speeds, whereas the Baidu SDK gets its routes from its online route service; driving and
 * walking answers here carry no route at all.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.MapData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's route planning (not served). Bus/subway routes are planned
 * on the lines of the map data (MapData): one line, or two with a change at a stop of the same
 * name, walking at most MAX_WALK metres to, between and from the stops; quickest first.
 * Driving and walking have no road data here: they answer only that a plan was made.
 * Answers go to the registered listener on the main thread.
 */
public class RoutePlanSearch {
	private static final int MAX_WALK = 1500;
	/** metres a second */
	private static final double WALK_SPEED = 1.2, BUS_SPEED = 6, SUBWAY_SPEED = 10;

	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Like walkingSearch below, this ignores the option and answers NO_ERROR with no route, unlike
	 * the Baidu SDK, which plans a route between the option's start and end nodes.
	 */
	public void drivingSearch(DrivingRoutePlanOption option) {
		final DrivingRouteResult result = new DrivingRouteResult();
		MapData.answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result);
			}
		});
	}

	public void walkingSearch(WalkingRoutePlanOption option) {
		final WalkingRouteResult result = new WalkingRouteResult();
		MapData.answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result);
			}
		});
	}

	public void transitSearch(TransitRoutePlanOption option) {
		final TransitRouteResult result = new TransitRouteResult(plan(option.city, option.from.location, option.to.location));
		MapData.answer(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result);
			}
		});
	}

	/** A ride on a line from one of its stops to a later one. */
	private static class Ride {
		final JSONObject line;
		final List<PoiInfo> stops;
		final int on, off;

		Ride(JSONObject line, List<PoiInfo> stops, int on, int off) {
			this.line = line;
			this.stops = stops;
			this.on = on;
			this.off = off;
		}
	}

	private static int metres(LatLng from, LatLng to) {
		return (int) Math.round(DistanceUtil.getDistance(from, to));
	}

	/** the stop among [from, to) nearest the point */
	private static int nearest(List<PoiInfo> stops, LatLng point, int from, int to) {
		int best = from;
		for (int i = from; i < to; i++) {
			if (metres(point, stops.get(i).location) < metres(point, stops.get(best).location)) {
				best = i;
			}
		}
		return best;
	}

	private static boolean walkable(LatLng from, LatLng to) {
		return metres(from, to) <= MAX_WALK;
	}

	private List<TransitRouteLine> plan(String city, LatLng from, LatLng to) {
		List<TransitRouteLine> routes = new ArrayList<TransitRouteLine>();
		List<JSONObject> others = new ArrayList<JSONObject>();
		for (JSONObject line : MapData.lines(city)) {
			List<PoiInfo> stops = MapData.stops(line);
			int on = nearest(stops, from, 0, stops.size() - 1);
			int off = nearest(stops, to, on + 1, stops.size());
			if (stops.size() > 1 && walkable(from, stops.get(on).location) && walkable(stops.get(off).location, to)) {
				routes.add(route(from, to, new Ride(line, stops, on, off)));
			} else {
				others.add(line);
			}
		}
		for (JSONObject first : others) {
			for (JSONObject second : others) {
				List<PoiInfo> a = MapData.stops(first);
				List<PoiInfo> b = MapData.stops(second);
				if (first == second || a.size() < 2 || b.size() < 2) {
					continue;
				}
				int on = nearest(a, from, 0, a.size() - 1);
				int off = nearest(b, to, 1, b.size());
				for (int change = on + 1; walkable(from, a.get(on).location) && walkable(b.get(off).location, to)
						&& change < a.size(); change++) {
					int next = indexOf(b, a.get(change).name);
					if (next >= 0 && next < off) {
						routes.add(route(from, to, new Ride(first, a, on, change), new Ride(second, b, next, off)));
						break;
					}
				}
			}
		}
		Collections.sort(routes, new Comparator<TransitRouteLine>() {
			@Override
			public int compare(TransitRouteLine x, TransitRouteLine y) {
				return x.getDuration() - y.getDuration();
			}
		});
		return routes;
	}

	private static int indexOf(List<PoiInfo> stops, String name) {
		for (int i = 0; i < stops.size(); i++) {
			if (stops.get(i).name.equals(name)) {
				return i;
			}
		}
		return -1;
	}

	private static TransitRouteLine route(LatLng from, LatLng to, Ride... rides) {
		TransitRouteLine route = new TransitRouteLine();
		LatLng here = from;
		for (Ride ride : rides) {
			walk(route, here, ride.stops.get(ride.on).location);
			int metres = 0;
			for (int i = ride.on; i < ride.off; i++) {
				metres += metres(ride.stops.get(i).location, ride.stops.get(i + 1).location);
			}
			boolean subway = "SUBWAY_LINE".equals(ride.line.optString("type"));
			route.add(new TransitStep(subway ? TransitStep.TransitRouteStepType.SUBWAY : TransitStep.TransitRouteStepType.BUSLINE,
					"乘坐" + MapData.shortName(ride.line) + "，经过" + (ride.off - ride.on) + "站，到达"
							+ ride.stops.get(ride.off).name),
					metres, (int) (metres / (subway ? SUBWAY_SPEED : BUS_SPEED)));
			here = ride.stops.get(ride.off).location;
		}
		walk(route, here, to);
		return route;
	}

	private static void walk(TransitRouteLine route, LatLng from, LatLng to) {
		int metres = metres(from, to);
		route.add(new TransitStep(TransitStep.TransitRouteStepType.WAKLING, "步行" + metres + "米"), metres,
				(int) (metres / WALK_SPEED));
	}
}
