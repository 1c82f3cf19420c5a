/*
 * Reads the result and message strings of a JSON reply into api.keyword and api.token, then sends
 * both to a Handler in a Bundle under code 444.
 */
package com.eldero.android.product.components.independent.sale.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;

import org.json.JSONException;
import org.json.JSONObject;

class KeywordCallback implements Callback {
	final SaleApi api;
	final Handler handler;
	KeywordCallback(SaleApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
	}

	@Override
	public void onSuccess(Bundle result, int id) {
		
		String backData = result.getString(AppConfig.jsonBackTag);
		JSONObject json;
		
		try {
			json = new JSONObject(backData);

			// An absent or null key leaves the earlier api value in place, so the Bundle can carry
			// values from a previous reply.
			if (!json.isNull("result")) {
				api.keyword = json.getString("result");
			}
			if (!json.isNull("message")) {
				api.token = json.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Sent even when parsing failed; the Bundle uses the same key names as the JSON reply.
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("result", api.keyword);
		data.putString("message", api.token);
		msg.what = 444;
		msg.setData(data);
		handler.sendMessage(msg);

	}

	@Override
	public void onError(Bundle result, int id) {
		// Only the two known error tags show a toast, and no message is sent to the Handler on
		// this path.
		String backData = result.getString(AppConfig.jsonBackTag);
		if (AppConfig.badNetworkTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		}
	}
}
