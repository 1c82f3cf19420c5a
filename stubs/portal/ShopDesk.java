package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the portal stand-in: the shop interfaces (shop/goods, shop/content, shop/region, shop/ordercount,
 * shop/address/{list,save,default,delete}, shop/orders, shop/order, shop/order/{create,delete}, shop/paid,
 * shop/evaluate). It serves the catalogue and regions of the data file's "shop", and keeps per user the
 * addresses and orders it is sent (the data file's "orders" to start with).
 */
final class ShopDesk {
	/** an unpaid order older than this has expired */
	private static final long ORDER_LIFE = 24L * 3600 * 1000;
	private static PortalServer owner;
	private static final List<JSONObject> orders = new ArrayList<JSONObject>();
	private static final List<JSONObject> addresses = new ArrayList<JSONObject>();
	private static int lastId;

	static String answer(PortalServer portal, String path, Map<String, String> params, String base) throws JSONException {
		if (!path.startsWith("shop/")) {
			return null;
		}
		JSONObject shop = portal.data.getJSONObject("shop");
		if (owner != portal) {
			owner = portal;
			orders.clear();
			addresses.clear();
			lastId = 100;
			JSONArray seeds = shop.getJSONArray("orders");
			for (int i = 0; i < seeds.length(); i++) {
				orders.add(new JSONObject(seeds.getJSONObject(i).toString()));
			}
		}
		String user = value(params, "userid");
		if ("shop/goods".equals(path)) {
			return goods(shop, params, base);
		}
		if ("shop/content".equals(path)) {
			JSONObject item = find(shop.getJSONArray("goods"), "gid", value(params, "id"));
			if (item == null) {
				return null;
			}
			return new JSONObject(item.toString()).put("picbig", base + "pics/" + item.getString("thumb"))
					.put("oldprice", item.getString("marketprice")).put("endtime", item.getString("enddate")).toString();
		}
		if ("shop/region".equals(path)) {
			JSONArray level = shop.getJSONArray("regions");
			for (int depth = 2; depth <= Integer.parseInt(value(params, "level")); depth++) {
				JSONObject parent = find(depth == 2 ? level : all(shop.getJSONArray("regions")), "areacode", value(params, "region"));
				level = parent == null ? new JSONArray() : parent.getJSONArray("list");
			}
			JSONArray answer = new JSONArray();
			for (int i = 0; i < level.length(); i++) {
				answer.put(new JSONObject().put("area", level.getJSONObject(i).getString("area"))
						.put("areacode", level.getJSONObject(i).getString("areacode")));
			}
			return answer.toString();
		}
		if ("shop/ordercount".equals(path)) {
			int unpaid = 0, paid = 0;
			for (JSONObject order : mine(orders, user)) {
				if ("0".equals(order.getString("state"))) {
					unpaid++;
				} else {
					paid++;
				}
			}
			return new JSONObject().put("nopaynumber", String.valueOf(unpaid)).put("paynumber", String.valueOf(paid)).toString();
		}
		if ("shop/address/list".equals(path)) {
			return new JSONObject().put("addresslist", new JSONArray(mine(addresses, user))).toString();
		}
		if ("shop/address/save".equals(path)) {
			JSONObject address = find(new JSONArray(mine(addresses, user)), "id", value(params, "id"));
			if (address == null) {
				address = new JSONObject().put("userid", user).put("id", String.valueOf(++lastId));
				addresses.add(address);
			}
			address.put("name", value(params, "username")).put("phone", value(params, "phone")).put("postcode", value(params, "zipcode"))
					.put("address", value(params, "area0") + value(params, "area1") + value(params, "area2") + value(params, "area3")
							+ value(params, "address"));
			return result("success", "保存成功");
		}
		if ("shop/address/default".equals(path) || "shop/address/delete".equals(path)) {
			JSONObject address = find(new JSONArray(mine(addresses, user)), "id", value(params, "id"));
			if (address == null) {
				return result("fail", "地址不存在");
			}
			if (path.endsWith("delete")) {
				addresses.remove(address);
				return result("success", "删除成功");
			}
			for (JSONObject other : mine(addresses, user)) {
				other.put("isdefault", other == address ? "1" : "0");
			}
			return result("success", "已设为默认地址");
		}
		if ("shop/order/create".equals(path)) {
			JSONObject item = find(shop.getJSONArray("goods"), "gid", value(params, "gid"));
			int number = value(params, "number").matches("\\d{1,6}") ? Integer.parseInt(value(params, "number")) : 0;
			if (item == null || overdue(item)) {
				return result("fail", "商品已下架");
			}
			if (number < 1 || number > item.getInt("inventory")) {
				return result("fail", "购买数量超出库存");
			}
			if (value(params, "name").isEmpty() || value(params, "phone").isEmpty()
					|| ("0".equals(value(params, "express")) && value(params, "place").isEmpty())) {
				return result("fail", "请填写收货信息");
			}
			JSONObject order = new JSONObject().put("userid", user).put("orderid", "SO" + (++lastId)).put("gid", item.getString("gid"))
					.put("number", String.valueOf(number)).put("time", String.valueOf(System.currentTimeMillis())).put("state", "0")
					.put("allprice", String.format(Locale.US, "%.2f", number * item.getDouble("saleprice")));
			for (String key : new String[] {"express", "name", "phone", "place", "postcode"}) {
				order.put(key, value(params, key));
			}
			orders.add(order);
			return new JSONObject(result("success", "下单成功")).put("orderid", order.getString("orderid")).toString();
		}
		JSONObject order = find(new JSONArray(mine(orders, user)), "orderid", value(params, "orderid"));
		if ("shop/orders".equals(path)) {
			List<JSONObject> list = new ArrayList<JSONObject>();
			for (JSONObject one : mine(orders, user)) {
				if (!"1".equals(value(params, "token")) || "0".equals(one.getString("state"))) {
					list.add(0, detail(shop, one, base));
				}
			}
			int count = Integer.parseInt(value(params, "count")), from = (Integer.parseInt(value(params, "start")) - 1) * count;
			return new JSONObject().put("orderinfolist", new JSONArray(list.subList(Math.min(from, list.size()),
					Math.min(from + count, list.size())))).toString();
		}
		if (order == null) {
			return path.startsWith("shop/order") || path.equals("shop/paid") || path.equals("shop/evaluate")
					? result("fail", "订单不存在") : null;
		}
		if ("shop/order".equals(path)) {
			return detail(shop, order, base).toString();
		}
		if ("shop/order/delete".equals(path)) {
			orders.remove(order);
			return result("success", "删除成功");
		}
		if ("shop/paid".equals(path)) {
			order.put("state", "1");
			return result("success", "");
		}
		if ("shop/evaluate".equals(path)) {
			order.put("comment", value(params, "comment")).put("commenttext", value(params, "text"));
			return result("success", "");
		}
		return null;
	}

	/** one page of the catalogue, chosen by classify and area, in the chosen order, with the three filter lists */
	private static String goods(JSONObject shop, Map<String, String> params, String base) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray all = shop.getJSONArray("goods");
		for (int i = 0; i < all.length(); i++) {
			JSONObject item = all.getJSONObject(i);
			if (("0".equals(value(params, "classid")) || item.getString("classify").equals(value(params, "classid")))
					&& ("0".equals(value(params, "catid")) || item.getString("area").equals(value(params, "catid")))) {
				list.add(new JSONObject(item.toString()).put("thumb", base + "pics/" + item.getString("thumb")));
			}
		}
		final String sort = value(params, "sortid");
		if (!"0".equals(sort)) {
			Collections.sort(list, (a, b) -> "1".equals(sort) ? Double.compare(a.optDouble("saleprice"), b.optDouble("saleprice"))
					: b.optInt("salesnum") - a.optInt("salesnum"));
		}
		int count = Integer.parseInt(value(params, "count")), from = (Integer.parseInt(value(params, "page")) - 1) * count;
		return new JSONObject().put("goodslist", new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + count, list.size()))))
				.put("classify", shop.getJSONArray("classify")).put("area", shop.getJSONArray("area"))
				.put("sort", shop.getJSONArray("sort")).toString();
	}

	/** an order as the app reads it: its goods' title, picture and current price, and the order's states */
	private static JSONObject detail(JSONObject shop, JSONObject order, String base) throws JSONException {
		JSONObject item = find(shop.getJSONArray("goods"), "gid", order.getString("gid"));
		boolean expired = "0".equals(order.getString("state"))
				&& System.currentTimeMillis() - Long.parseLong(order.getString("time")) > ORDER_LIFE;
		return new JSONObject(order.toString()).put("title", item.getString("name")).put("subtext", item.getString("subject"))
				.put("standard", item.getString("standard")).put("picture", base + "pics/" + item.getString("thumb"))
				.put("price", item.getString("saleprice")).put("isgoodoverdue", overdue(item) ? "1" : "0")
				.put("isgooddelete", "0").put("isorderoverdue", expired ? "1" : "0").put("alipay", overdue(item) ? "0" : "1");
	}

	private static boolean overdue(JSONObject item) throws JSONException {
		return item.getString("enddate").compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) < 0;
	}

	/** every city of every province */
	private static JSONArray all(JSONArray provinces) throws JSONException {
		JSONArray cities = new JSONArray();
		for (int i = 0; i < provinces.length(); i++) {
			JSONArray list = provinces.getJSONObject(i).getJSONArray("list");
			for (int j = 0; j < list.length(); j++) {
				cities.put(list.get(j));
			}
		}
		return cities;
	}

	private static List<JSONObject> mine(List<JSONObject> items, String user) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject item : items) {
			if (item.getString("userid").equals(user)) {
				list.add(item);
			}
		}
		return list;
	}

	private static JSONObject find(JSONArray items, String key, String value) throws JSONException {
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).optString(key).equals(value)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	private static String result(String result, String message) throws JSONException {
		return new JSONObject().put("result", result).put("message", message).toString();
	}

	private static String value(Map<String, String> params, String key) {
		return params.containsKey(key) ? params.get(key) : "";
	}
}
