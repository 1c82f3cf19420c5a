package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Baidu's map search servers, which can't be had: the places, stops and bus/subway
 * lines of data.json beside this file. The poi, bus line, geocode and route stand-ins search it
 * for real and answer on the main thread, as the SDK does.
 */
public class MapData {
	public static final String DATA_FILE = "stubs/com/baidu/mapapi/search/data.json";

	private static JSONObject data;

	/** Hands a search's answer to the main thread. */
	public static void answer(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	private static synchronized JSONObject data() {
		if (data == null) {
			try {
				data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
			} catch (Exception e) {
				throw new IllegalStateException("map data " + DATA_FILE, e);
			}
		}
		return data;
	}

	private static List<JSONObject> list(String key) {
		JSONArray array = data().optJSONArray(key);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optJSONObject(i));
		}
		return list;
	}

	private static String cityName(String city) {
		return city != null && city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
	}

	private static boolean inCity(JSONObject entry, String city) {
		return cityName(entry.optString("city")).equals(cityName(city));
	}

	/** A name matches a keyword it starts with, or a keyword made of the name and a word of its kind ("天安门东公交车站"). */
	private static boolean matches(JSONObject entry, String keyword) {
		String name = entry.optString("name");
		String rest = keyword.startsWith(name) ? keyword.substring(name.length()) : null;
		if (name.startsWith(keyword) || "".equals(rest)) {
			return true;
		}
		JSONArray words = data().optJSONObject("categories").optJSONArray(entry.optString("type"));
		for (int i = 0; words != null && i < words.length(); i++) {
			if (words.optString(i).equals(keyword) || words.optString(i).equals(rest)) {
				return true;
			}
		}
		return false;
	}

	private static LatLng at(JSONObject place) {
		return new LatLng(place.optDouble("lat"), place.optDouble("lon"));
	}

	/** The lines of a city. */
	public static List<JSONObject> lines(String city) {
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (JSONObject line : list("lines")) {
			if (inCity(line, city)) {
				lines.add(line);
			}
		}
		return lines;
	}

	/** A line by its uid, or null. */
	public static JSONObject line(String city, String uid) {
		for (JSONObject line : lines(city)) {
			if (line.optString("uid").equals(uid)) {
				return line;
			}
		}
		return null;
	}

	private static String stopType(JSONObject line) {
		return "SUBWAY_LINE".equals(line.optString("type")) ? "SUBWAY_STATION" : "BUS_STATION";
	}

	/** The stops of a line in order, each a stop of the line's kind found among the places. */
	public static List<PoiInfo> stops(JSONObject line) {
		List<PoiInfo> stops = new ArrayList<PoiInfo>();
		JSONArray names = line.optJSONArray("stations");
		for (int i = 0; i < names.length(); i++) {
			for (JSONObject place : list("places")) {
				if (inCity(place, line.optString("city")) && place.optString("name").equals(names.optString(i))
						&& place.optString("type").equals(stopType(line))) {
					stops.add(poi(place));
					break;
				}
			}
		}
		return stops;
	}

	/** The line's own name, without its ends: "1路" of "1路(老山公交场站-四惠枢纽站)". */
	public static String shortName(JSONObject line) {
		String name = line.optString("name");
		return name.indexOf('(') > 0 ? name.substring(0, name.indexOf('(')) : name;
	}

	private static PoiInfo poi(JSONObject entry) {
		PoiInfo poi = new PoiInfo();
		poi.uid = entry.optString("uid");
		poi.name = entry.optString("name");
		poi.type = PoiInfo.POITYPE.valueOf(entry.optString("type"));
		if (entry.has("stations")) {
			// a line: its stops
			JSONArray names = entry.optJSONArray("stations");
			StringBuilder stops = new StringBuilder();
			for (int i = 0; i < names.length(); i++) {
				stops.append(i == 0 ? "" : ";").append(names.optString(i));
			}
			poi.address = stops.toString();
			return poi;
		}
		poi.location = at(entry);
		poi.address = entry.optString("address");
		if (poi.type == PoiInfo.POITYPE.BUS_STATION || poi.type == PoiInfo.POITYPE.SUBWAY_STATION) {
			// a stop: the lines that stop there
			Set<String> lines = new LinkedHashSet<String>();
			for (JSONObject line : lines(entry.optString("city"))) {
				JSONArray names = line.optJSONArray("stations");
				for (int i = 0; i < names.length() && stopType(line).equals(entry.optString("type")); i++) {
					if (names.optString(i).equals(poi.name)) {
						lines.add(shortName(line));
					}
				}
			}
			poi.address = String.join(";", lines);
		}
		return poi;
	}

	/** The places, stops and lines of a city that match the keyword. */
	public static List<PoiInfo> searchInCity(String city, String keyword) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (JSONObject place : list("places")) {
			if (inCity(place, city) && matches(place, keyword)) {
				found.add(poi(place));
			}
		}
		for (JSONObject line : list("lines")) {
			if (inCity(line, city) && matches(line, keyword)) {
				found.add(poi(line));
			}
		}
		return found;
	}

	/** The places and stops within radius metres of a point that match the keyword, nearest first. */
	public static List<PoiInfo> searchNearby(final LatLng location, int radius, String keyword) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (JSONObject place : list("places")) {
			if (matches(place, keyword) && DistanceUtil.getDistance(location, at(place)) <= radius) {
				found.add(poi(place));
			}
		}
		Collections.sort(found, new Comparator<PoiInfo>() {
			@Override
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(DistanceUtil.getDistance(location, a.location),
						DistanceUtil.getDistance(location, b.location));
			}
		});
		return found;
	}

	/** Where the first place of a city matching the address is, or null. */
	public static PoiInfo locate(String city, String address) {
		for (JSONObject place : list("places")) {
			if (inCity(place, city) && matches(place, address)) {
				return poi(place);
			}
		}
		return null;
	}
}
