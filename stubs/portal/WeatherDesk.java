package portal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Part of the portal stand-in: the weather desk. Answers a city's weather (weather?cityid=) from
 * "weather" in portal.json, keyed by the city code of the app's city table: the current weather,
 * the next hours, air quality and the coming days, with the city's icon and temperature range.
 */
final class WeatherDesk {
	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!"weather".equals(path)) {
			return null;
		}
		JSONObject weather = portal.data.getJSONObject("weather").optJSONObject(params.getOrDefault("cityid", ""));
		if (weather == null) {
			return new JSONObject().put("modecode", "1").put("message", "没有该城市的天气").toString();
		}
		return weather.toString();
	}
}
