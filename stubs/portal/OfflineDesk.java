package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the portal stand-in: offline download. Answers offline/list (the channels one can take offline),
 * offline/check (each asked channel's current package time and address) and builds the package
 * offline/res<id>.zip of a channel from the "offline" data of portal.json: <id>/json.txt lists the articles,
 * <id>/info<aid>/json.txt holds each article, beside its pictures (drawn like the server's other pictures)
 * and attached files. A package the data marks "damaged" is served cut off halfway, as a broken upload would be.
 */
final class OfflineDesk {

	private OfflineDesk() {
	}

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if ("offline/list".equals(path)) {
			JSONArray list = new JSONArray();
			JSONArray resources = portal.data.getJSONObject("offline").getJSONArray("resources");
			for (int i = 0; i < resources.length(); i++) {
				JSONObject resource = resources.getJSONObject(i);
				list.put(new JSONObject().put("resourceid", resource.getString("resourceid"))
						.put("resourcename", resource.getString("resourcename")).put("resourcetype", resource.getString("resourcetype"))
						.put("cateimgurl", base + "pics/" + resource.getString("cateimgurl")).put("ziptime", resource.getString("ziptime")));
			}
			return new JSONObject().put("resource", list).toString();
		}
		if ("offline/check".equals(path)) {
			JSONArray list = new JSONArray();
			for (String id : params.getOrDefault("ids", "").split(",")) {
				JSONObject resource = resource(portal, id);
				if (resource != null) {
					list.put(new JSONObject().put("resourceid", id).put("ziptime", resource.getString("ziptime"))
							.put("url", base + "offline/res" + id + ".zip"));
				}
			}
			return new JSONObject().put("resource", list).toString();
		}
		return null;
	}

	/** the package of channel id */
	static byte[] zip(PortalServer portal, String id) throws IOException, JSONException {
		JSONObject resource = resource(portal, id);
		if (resource == null) {
			throw new IOException("no package " + id);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		JSONArray list = new JSONArray();
		JSONArray articles = resource.getJSONArray("articles");
		for (int i = 0; i < articles.length(); i++) {
			JSONObject article = new JSONObject(articles.getJSONObject(i).toString());
			String folder = id + "/info" + article.getString("titleid") + "/";
			JSONArray pics = (JSONArray) article.remove("pics");
			for (int j = 0; j < pics.length(); j++) {
				put(zip, folder + pics.getString(j), portal.picture(pics.getString(j)));
			}
			JSONObject files = (JSONObject) article.remove("files");
			for (Iterator<String> names = files.keys(); names.hasNext(); ) {
				String name = names.next();
				put(zip, folder + name, files.getString(name).getBytes(StandardCharsets.UTF_8));
			}
			put(zip, folder + "json.txt", article.toString().getBytes(StandardCharsets.UTF_8));
			list.put(new JSONObject().put("titleid", article.getString("titleid")).put("resourceid", id)
					.put("titletext", article.getString("titletext")).put("author", article.getString("author"))
					.put("time", article.getString("time")).put("titlesubtext", article.getString("titlesubtext")));
		}
		put(zip, id + "/json.txt", list.toString().getBytes(StandardCharsets.UTF_8));
		zip.close();
		byte[] body = bytes.toByteArray();
		return resource.optBoolean("damaged") ? Arrays.copyOf(body, body.length / 2) : body;
	}

	private static void put(ZipOutputStream zip, String name, byte[] content) throws IOException {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(content);
		zip.closeEntry();
	}

	private static JSONObject resource(PortalServer portal, String id) throws JSONException {
		JSONArray resources = portal.data.getJSONObject("offline").getJSONArray("resources");
		for (int i = 0; i < resources.length(); i++) {
			if (resources.getJSONObject(i).getString("resourceid").equals(id)) {
				return resources.getJSONObject(i);
			}
		}
		return null;
	}
}
