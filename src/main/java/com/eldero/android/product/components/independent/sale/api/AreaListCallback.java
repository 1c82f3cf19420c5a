/*
 * Parses a JSON array of area records from a successful reply into Goods entries and hands the
 * filled list to a Handler. The type given at construction chooses which of three caller-owned
 * lists is appended to, and which message code (111, 222 or 333) the Handler receives. Failed
 * requests only show a toast.
 */
package com.eldero.android.product.components.independent.sale.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.components.independent.sale.data.entity.Goods;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据 type 将解析出的地区加入对应列表并发送
 */
class AreaListCallback implements Callback{
	final SaleApi api;
	final Handler handler;
	final int type;
	/**
	 * The lists belong to the caller and are appended to, never cleared here, so entries from a
	 * repeated request follow those already present.
	 */
	final ArrayList firstList;
	final ArrayList secondList;
	final ArrayList thirdList;

	AreaListCallback(SaleApi api, int type, ArrayList firstList, ArrayList secondList, ArrayList thirdList, Handler handler) {
		this.api = api;
		this.type = type;
		this.firstList = firstList;
		this.secondList = secondList;
		this.thirdList = thirdList;
		this.handler = handler;
	}

	@Override
	public void onSuccess(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		JSONArray array;

		try {
			array = new JSONArray(backData);
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonVote = array.getJSONObject(i);
				// Each element gets a fresh Goods held in the shared api.orderInfo, so after the
				// loop that field points at the last area parsed.
				api.orderInfo = new Goods();

				if (!jsonVote.isNull("area")) {
					String area = jsonVote.getString("area");
					api.orderInfo.setArea(area);
				}
				if (!jsonVote.isNull("areacode")) {
					String areacode = jsonVote.getString("areacode");
					api.orderInfo.setAreaCode(areacode);
				}

				// Any type other than 1 or 2, for example 0 or 3, falls through to the third list.
				if (type == 1) {
					firstList.add(api.orderInfo);
				} else if (type == 2) {
					secondList.add(api.orderInfo);
				} else {
					thirdList.add(api.orderInfo);
				}

			}

			Message msg = new Message();
			if (type == 1) {
				msg.what = 111;
				msg.obj = firstList;
			} else if (type == 2) {
				msg.what = 222;
				msg.obj = secondList;
			} else {
				msg.what = 333;
				msg.obj = thirdList;
			}

			handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		// Only the two known error tags raise a toast; any other reply is ignored and the Handler
		// receives nothing.
		if (AppConfig.badNetworkTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		}
	}

}
