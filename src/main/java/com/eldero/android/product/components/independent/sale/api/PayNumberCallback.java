/*
 * Reads the unpaid and paid order counts from a JSON reply and sends them to a Handler as strings
 * in a Bundle under code 111; failures only show a toast.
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

/**
 *  获取已支付、未支付的数量
 */
class PayNumberCallback implements Callback {
	final SaleApi api;
	final Handler handler;

	PayNumberCallback(SaleApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
	}

	@Override
	public void onSuccess(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		JSONObject json;
		// Both start as null, so a missing key or a parse error puts null into the Bundle instead
		// of a count.
		String nopaynumber = null;
		String paynumber = null;
		try {
			json = new JSONObject(backData);
			if (!json.isNull("nopaynumber")) {
				nopaynumber = json.getString("nopaynumber");
			}
			if (!json.isNull("paynumber")) {
				paynumber = json.getString("paynumber");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Bundle data = new Bundle();
		// The Bundle keys nopaynum and paynum differ from the JSON names, so readers of the
		// message must use these.
		data.putString("nopaynum", nopaynumber);
		data.putString("paynum", paynumber);
		Message msg = new Message();
		msg.what = 111;
		msg.setData(data);

		handler.sendMessage(msg);
	}

	@Override
	public void onError(Bundle result, int id) {
		// Only the two known error tags show a toast, and no message is sent on this path.
		String backData = result.getString(AppConfig.jsonBackTag);
		if (AppConfig.badNetworkTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		}
	}

}
