package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the portal stand-in: the report ("爆料") interfaces — report/classes, report/list (newest first, "count"
 * of them after the report "lastid"; an "authority" gives that user's reports only), report/detail (the text with
 * its pictures, video and audio, the editors' reply), report/submit (a multipart form: title, content, type = class
 * id, userid, username and the files of the parts picfile / audiofile / videofile, which PortalServer keeps under
 * uploads/). It starts from the data file's "report" reports and keeps those it is sent.
 */
final class ReportDesk {
	private static PortalServer owner;
	private static final List<JSONObject> reports = new ArrayList<JSONObject>();

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!path.startsWith("report/")) {
			return null;
		}
		JSONObject data = portal.data.getJSONObject("report");
		if (owner != portal) {
			owner = portal;
			reports.clear();
			JSONArray seeds = data.getJSONArray("reports");
			for (int i = 0; i < seeds.length(); i++) {
				reports.add(0, new JSONObject(seeds.getJSONObject(i).toString()));
			}
		}
		if ("report/classes".equals(path)) {
			return data.getJSONArray("classes").toString();
		}
		if ("report/list".equals(path)) {
			int count = Integer.parseInt(params.getOrDefault("count", "10")), lastId = Integer.parseInt(params.getOrDefault("lastid", "0"));
			String user = params.getOrDefault("authority", "");
			JSONArray list = new JSONArray();
			for (JSONObject report : reports) {
				if ((lastId == 0 || report.getInt("id") < lastId) && (user.isEmpty() || user.equals(report.optString("userid"))) && list.length() < count) {
					list.put(item(data, report, base));
				}
			}
			return new JSONObject().put("infolist", list).toString();
		}
		if ("report/detail".equals(path)) {
			for (JSONObject report : reports) {
				if (report.getString("id").equals(params.get("id"))) {
					return detail(report, base);
				}
			}
			return new JSONObject().put("modecode", "1").put("message", "没有这条爆料").toString();
		}
		if ("report/submit".equals(path)) {
			return submit(params);
		}
		return null;
	}

	/** a report in the list: its class's name, its first picture, audio and video made absolute, whether it has a reply */
	private static JSONObject item(JSONObject data, JSONObject report, String base) throws JSONException {
		String className = "";
		JSONArray classes = data.getJSONArray("classes");
		for (int i = 0; i < classes.length(); i++) {
			if (classes.getJSONObject(i).getString("classid").equals(report.optString("classid"))) {
				className = classes.getJSONObject(i).getString("classname");
			}
		}
		JSONObject item = new JSONObject().put("id", report.getString("id")).put("title", report.getString("title"))
				.put("classify", className).put("time", report.getString("time")).put("clinettype", "2")
				.put("picpath", report.optString("picfile").split(",")[0]).put("audiopath", report.optString("audiofile"))
				.put("videopath", report.optString("videofile")).put("headurl", report.optString("headurl"))
				.put("name", report.optString("username")).put("isreply", String.valueOf(!report.optString("replycontent").isEmpty()))
				.put("audittag", "1");
		for (String key : new String[]{"picpath", "audiopath", "videopath", "headurl"}) {
			PortalServer.absolute(item, key, base);
		}
		return item;
	}

	/** the detail: the text, each picture, the video (a video tag) and the audio (a link the page's js1.method2 plays) */
	private static String detail(JSONObject report, String base) throws JSONException {
		StringBuilder content = new StringBuilder(report.getString("content"));
		for (String pic : report.optString("picfile").split(",")) {
			if (!pic.isEmpty()) {
				content.append("<br/><img src='").append(base).append(pic).append("' width='100%'/>");
			}
		}
		if (!report.optString("videofile").isEmpty()) {
			content.append("<video src='").append(base).append(report.getString("videofile")).append("'></video>");
		}
		if (!report.optString("audiofile").isEmpty()) {
			content.append("<br/><a onclick='window.js1.method2()'>播放录音</a>");
		}
		return new JSONObject().put("title", report.getString("title")).put("content", content.toString())
				.put("createtime", report.getString("time")).put("replycontent", report.optString("replycontent"))
				.put("replytime", report.optString("replytime")).toString();
	}

	/** keeps a report sent by a user: its text (the title, when none is given, is the text's start), class and files */
	private static String submit(Map<String, String> params) throws JSONException {
		String content = params.getOrDefault("content", "").trim(), title = params.getOrDefault("title", "").trim();
		if (content.isEmpty() || params.getOrDefault("userid", "").isEmpty()) {
			return new JSONObject().put("result", "false").put("message", content.isEmpty() ? "爆料内容不能为空" : "请先登录").toString();
		}
		int id = reports.isEmpty() ? 1 : reports.get(0).getInt("id") + 1;
		JSONObject report = new JSONObject().put("id", String.valueOf(id))
				.put("title", title.isEmpty() ? content.substring(0, Math.min(20, content.length())) : title)
				.put("content", content).put("classid", params.getOrDefault("type", "")).put("userid", params.get("userid"))
				.put("username", params.getOrDefault("username", "")).put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		for (String part : new String[]{"picfile", "audiofile", "videofile"}) {
			report.put(part, params.getOrDefault(part, ""));
		}
		reports.add(0, report);
		return new JSONObject().put("result", "true").put("message", "爆料成功").toString();
	}
}
