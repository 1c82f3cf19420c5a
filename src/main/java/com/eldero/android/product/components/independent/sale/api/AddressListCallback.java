/*
 * Network callback for the address-list request. On success it parses the addresslist JSON array
 * into AddressItem objects, appends them to the SaleApi's addressList and posts that list to the
 * handler with what 333. On error it shows a toast for the bad-network or server-error tags. It
 * writes through api.addressItem and api.addressList, which belong to SaleApi.
 */
package com.eldero.android.product.components.independent.sale.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取收货地址列表的回调
 */
class AddressListCallback implements Callback {
	final SaleApi api;
	final Handler handler;

	AddressListCallback(SaleApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
	}

	@Override
	public void onSuccess(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		try {
			JSONObject json = new JSONObject(backData);
			// A missing or null addresslist adds nothing, but the message below is still sent.
			if (!json.isNull("addresslist")) {
				JSONArray array = json.getJSONArray("addresslist");
				for (int i = 0; i < array.length(); i++) {
					JSONObject addrJson = array.getJSONObject(i);
					// Each entry gets a new AddressItem; any key that is absent or null leaves
					// that property null.
					api.addressItem = new AddressItem();
					if (!addrJson.isNull("id")) {
						api.addressItem.setId(addrJson.getString("id"));
					}
					if (!addrJson.isNull("name")) {
						api.addressItem.setName(addrJson.getString("name"));
					}
					if (!addrJson.isNull("phone")) {
						api.addressItem.setPhone(addrJson.getString("phone"));
					}
					if (!addrJson.isNull("address")) {
						api.addressItem.setAddress(addrJson.getString("address"));
					}
					if (!addrJson.isNull("postcode")) {
						api.addressItem.setPostcode(addrJson.getString("postcode"));
					}
					// The list is not cleared here, so entries add to whatever the SaleApi list
					// already held.
					api.addressList.add(api.addressItem);
				}
			}
		} catch (JSONException e) {
			// A parse error stops the loop at the failing entry; items added before it stay and
			// the message still goes out.
			e.printStackTrace();
		}
		Message msg = new Message();
		msg.what = 333;
		// The handler receives the shared list object itself, whatever parsing managed.
		msg.obj = api.addressList;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		// Any other error payload shows nothing and sends no message.
		if (AppConfig.badNetworkTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		}
	}

}
