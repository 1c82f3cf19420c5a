package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Part of the portal stand-in: Baidu's coordinate conversion service (geoconv/v1/), which the app
 * reaches through its map server setting. It converts GPS (WGS-84, from=1) points to Baidu's
 * BD-09 (to=5) with the published formulas: WGS-84 to GCJ-02, then GCJ-02 to BD-09.
 */
final class LbsDesk {
	private static final double A = 6378245.0, EE = 0.00669342162296594323;

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!"geoconv/v1/".equals(path)) {
			return null;
		}
		String[] coords = params.getOrDefault("coords", "").split("[,;]");
		// Only from=1 and to=5 pass here, and both must be sent; Baidu's service also accepts
		// other coordinate types and defaults to from=1, to=5 when they are left out. The ak key
		// is never read, though the real service requires one.
		if (coords.length < 2 || !"1".equals(params.get("from")) || !"5".equals(params.get("to"))) {
			return new JSONObject().put("status", 1).put("message", "参数错误").toString();
		}
		JSONArray result = new JSONArray();
		for (int i = 0; i + 1 < coords.length; i += 2) {
			double[] bd = toBd09(Double.parseDouble(coords[i]), Double.parseDouble(coords[i + 1]));
			result.put(new JSONObject().put("x", bd[0]).put("y", bd[1]));
		}
		return new JSONObject().put("status", 0).put("result", result).toString();
	}

	/** lon, lat in WGS-84 to lon, lat in BD-09 */
	static double[] toBd09(double lon, double lat) {
		double x = lon - 105.0, y = lat - 35.0;
		double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
				+ (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
				+ (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
				+ (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
		double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
				+ (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
				+ (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
				+ (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
		double radLat = lat / 180.0 * Math.PI, magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
		double gcjLat = lat + (dLat * 180.0) / ((A * (1 - EE)) / (magic * Math.sqrt(magic)) * Math.PI);
		double gcjLon = lon + (dLon * 180.0) / (A / Math.sqrt(magic) * Math.cos(radLat) * Math.PI);
		double xPi = Math.PI * 3000.0 / 180.0;
		double z = Math.sqrt(gcjLon * gcjLon + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * xPi);
		double theta = Math.atan2(gcjLat, gcjLon) + 0.000003 * Math.cos(gcjLon * xPi);
		return new double[]{z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006};
	}
}
