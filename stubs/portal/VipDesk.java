package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the portal stand-in: the VIP live room interfaces (vip/infos, vip/messages, vip/send). It serves
 * each room's infos of the data file's "vip", keeps the room's messages (the data file's to start with, then
 * what it is sent, newest first) and searches them by their text.
 */
final class VipDesk {
	private static PortalServer owner;
	private static final Map<String, List<JSONObject>> messages = new HashMap<String, List<JSONObject>>();
	private static int lastId;

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!path.startsWith("vip/")) {
			return null;
		}
		JSONObject rooms = portal.data.getJSONObject("vip").getJSONObject("rooms");
		if (owner != portal) {
			owner = portal;
			messages.clear();
			lastId = 0;
			for (Iterator<String> ids = rooms.keys(); ids.hasNext(); ) {
				String id = ids.next();
				List<JSONObject> kept = new ArrayList<JSONObject>();
				JSONArray seeds = rooms.getJSONObject(id).getJSONArray("messages");
				for (int i = 0; i < seeds.length(); i++) {
					kept.add(new JSONObject(seeds.getJSONObject(i).toString()));
				}
				messages.put(id, kept);
			}
		}
		String roomId = params.containsKey("liveid") ? params.get("liveid") : params.get("roomid");
		if (!rooms.has(roomId)) {
			return "vip/send".equals(path) ? result(false, "没有这个直播间") : new JSONObject().put("list", new JSONArray()).toString();
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		if ("vip/infos".equals(path)) {
			JSONArray infos = rooms.getJSONObject(roomId).getJSONArray("infos");
			for (int i = 0; i < infos.length(); i++) {
				JSONObject info = new JSONObject(infos.getJSONObject(i).toString());
				PortalServer.absolute(info, "imageurl", base);
				PortalServer.absolute(info, "url", base);
				JSONArray pics = info.optJSONArray("imgurls");
				for (int j = 0; pics != null && j < pics.length(); j++) {
					PortalServer.absolute(pics.getJSONObject(j), "url", base);
				}
				found.add(info);
			}
		} else if ("vip/messages".equals(path)) {
			String keyword = params.containsKey("keyword") ? params.get("keyword") : "";
			for (JSONObject message : messages.get(roomId)) {
				if (message.getString("titletext").contains(keyword)) {
					JSONObject copy = new JSONObject(message.toString());
					PortalServer.absolute(copy, "user_headimg", base);
					found.add(copy);
				}
			}
		} else if ("vip/send".equals(path)) {
			String nickname = params.get("nickname"), content = params.get("content");
			if (nickname == null || nickname.trim().isEmpty()) {
				return result(false, "请先登录");
			}
			if (content == null || content.trim().isEmpty()) {
				return result(false, "消息内容不能为空");
			}
			messages.get(roomId).add(0, new JSONObject().put("titleid", "s" + (++lastId)).put("name", nickname)
					.put("user_nickname", nickname).put("user_headimg", params.get("headimage")).put("titletext", content.trim())
					.put("showtype", "0").put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())));
			return result(true, "发送成功");
		} else {
			return null;
		}
		int offset = Integer.parseInt(params.get("offset")), rows = Integer.parseInt(params.get("rows"));
		JSONArray page = new JSONArray();
		for (int i = offset; i < Math.min(found.size(), offset + rows); i++) {
			page.put(found.get(i));
		}
		return new JSONObject().put("total", found.size()).put("list", page).toString();
	}

	private static String result(boolean ok, String message) throws JSONException {
		return new JSONObject().put("result", String.valueOf(ok)).put("message", message).toString();
	}
}
