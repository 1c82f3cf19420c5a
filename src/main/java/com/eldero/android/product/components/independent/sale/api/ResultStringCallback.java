/*
 * For replies whose JSON carries just a result value, passes that string to a Handler as obj under
 * code 123; failures only show a toast.
 */
package com.eldero.android.product.components.independent.sale.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;

import org.json.JSONObject;

/**
 * 解析式中只有result值回应回调
 */
class ResultStringCallback implements Callback {
	final SaleApi api;
	final Handler handler;

	ResultStringCallback(SaleApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
	}

	@Override
	public void onSuccess(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		// Defaults to the empty string, so a missing key, a null value or a parse failure sends ""
		// rather than null.
		String orderState = "";
		try {
			JSONObject json = new JSONObject(backData);
			if (!json.isNull("result")) {
				orderState = json.getString("result");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Message msg = new Message();
		msg.what = 123;
		msg.obj = orderState;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Bundle result, int id) {
		// Only the bad-network and server-error tags show a toast, and the Handler gets no
		// message.
		String backData = result.getString(AppConfig.jsonBackTag);
		if (AppConfig.badNetworkTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		}
	}

}
