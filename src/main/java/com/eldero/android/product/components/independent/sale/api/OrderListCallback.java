/*
 * Appends each order in the reply's orderinfolist array to api.orderList as a NewsItem and posts
 * the whole list to a Handler under code 123. A failed request shows a toast for the two known
 * error tags and, unlike the other callbacks here, always sends a message with code 333 and no
 * payload.
 */
package com.eldero.android.product.components.independent.sale.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.independent.sale.data.entity.NewsItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListCallback implements Callback{
	final SaleApi api;
	final Handler handler;

	OrderListCallback(SaleApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
		
	}

	@Override
	public void onSuccess(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		JSONObject json;
		try {
			json = new JSONObject(backData);
			// A reply without orderinfolist, or with it null, adds nothing but still sends the
			// list as it was.
			if (!json.isNull("orderinfolist")) {
				JSONArray array = json.getJSONArray("orderinfolist");
				for (int i = 0; i < array.length(); i++) {
					// Each element gets a new NewsItem held in api.defaultAddress, which therefore
					// ends up as the last order parsed.
					api.defaultAddress = new NewsItem();
					JSONObject addrJson = array.getJSONObject(i);
					if (!addrJson.isNull("title")) {
						String title = addrJson.getString("title");
						api.defaultAddress.setTitle(title);
					}
					if (!addrJson.isNull("orderid")) {
						String orderid = addrJson.getString("orderid");
						api.defaultAddress.setOrderId(orderid);
					}
					if (!addrJson.isNull("time")) {
						String time = addrJson.getString("time");
						api.defaultAddress.setTime(time);
					}
					if (!addrJson.isNull("number")) {
						String number = addrJson.getString("number");
						api.defaultAddress.setNumber(number);
					}
					if (!addrJson.isNull("price")) {
						String price = addrJson.getString("price");
						api.defaultAddress.setPrice(price);
					}
					if (!addrJson.isNull("allprice")) {
						String allprice = addrJson.getString("allprice");
						api.defaultAddress.setAllPrice(allprice);
					}
					if (!addrJson.isNull("gid")) {
						String gid = addrJson.getString("gid");
						api.defaultAddress.setGid(gid);
					}
					if (!addrJson.isNull("isgoodoverdue")) {
						String gIso = addrJson.getString("isgoodoverdue");
						api.defaultAddress.setIsGoodOverdue(gIso);
					}
					if (!addrJson.isNull("isorderoverdue")) {
						String oIso = addrJson.getString("isorderoverdue");
						api.defaultAddress.setIsOrderOverdue(oIso);
					}
					// Only the keys checked here are copied; any other key in an element is
					// ignored.
					if (!addrJson.isNull("isgooddelete")) {
						String isgo = addrJson.getString("isgooddelete");
						api.defaultAddress.setIsGoodDelete(isgo);
					}

					// api.orderList is not cleared in this callback, so a second reply's orders
					// are appended after the first reply's.
					api.orderList.add(api.defaultAddress);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
			// Sent even after a parse error, with whatever orders were added before it.
			Message msg = new Message();
			msg.obj = api.orderList;
			msg.what = 123;
			handler.sendMessage(msg);
	}

	@Override
	public void onError(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		if (AppConfig.badNetworkTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		}
		// Sent after either toast and also for unrecognised error tags, with only what set.
		Message msg = new Message();
		msg.what = 333;
		handler.sendMessage(msg);
	}

}
