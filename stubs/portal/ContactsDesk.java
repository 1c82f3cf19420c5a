package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Part of the portal stand-in: the phone book ("号码通"). Answers contacts/classes (the categories under one
 * category), contacts/list (a category's contacts, paged), contacts/detail (one contact, {"result":"false"}
 * for an unknown id) and contacts/search (contacts whose name or numbers hold the keyword, paged), all from
 * the "contacts" data of portal.json.
 */
final class ContactsDesk {

	private ContactsDesk() {
	}

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!path.startsWith("contacts/")) {
			return null;
		}
		JSONObject contacts = portal.data.getJSONObject("contacts");
		JSONArray found = new JSONArray();
		if ("contacts/classes".equals(path)) {
			JSONArray classes = contacts.getJSONArray("classes");
			for (int i = 0; i < classes.length(); i++) {
				JSONObject item = classes.getJSONObject(i);
				if (item.getString("parent").equals(params.get("id"))) {
					found.put(picture(item, base));
				}
			}
			return found.toString();
		}
		JSONArray people = contacts.getJSONArray("people");
		String keyword = params.get("keyword");
		for (int i = 0; i < people.length(); i++) {
			JSONObject person = people.getJSONObject(i);
			boolean wanted;
			if ("contacts/detail".equals(path)) {
				wanted = person.getString("classid").equals(params.get("id"));
			} else if ("contacts/list".equals(path)) {
				wanted = person.getString("cateid").equals(params.get("cateid"));
			} else if ("contacts/search".equals(path)) {
				wanted = keyword != null && !keyword.isEmpty() && (person.getString("classname").contains(keyword)
						|| person.getString("mobilephone").contains(keyword) || person.getString("fixedphone").contains(keyword));
			} else {
				return null;
			}
			if (wanted) {
				found.put(picture(person, base));
			}
		}
		if ("contacts/detail".equals(path)) {
			return found.length() == 0 ? "{\"result\":\"false\"}" : found.getJSONObject(0).toString();
		}
		int size = contacts.getInt("pagesize");
		int page = Integer.parseInt(params.getOrDefault("page", "1"));
		JSONArray slice = new JSONArray();
		for (int i = (page - 1) * size; i >= 0 && i < found.length() && i < page * size; i++) {
			JSONObject person = found.getJSONObject(i);
			person.remove("detail");
			slice.put(person);
		}
		return slice.toString();
	}

	/** a copy of the item with its picture's address on this server */
	private static JSONObject picture(JSONObject item, String base) throws JSONException {
		JSONObject copy = new JSONObject(item.toString());
		copy.put("classpic", base + "pics/" + item.getString("classpic"));
		return copy;
	}
}
