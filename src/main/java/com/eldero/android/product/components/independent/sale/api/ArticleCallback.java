/*
 * Fills the shared api.articleInfo from a JSON object reply and posts that same object to a
 * Handler, while failed requests only show a toast. Each field is copied only when its key is
 * present and non-null, so keys missing from the reply leave whatever articleInfo already held.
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
 * 得到文章详细信息的回调
 */
class ArticleCallback implements Callback{
	final SaleApi api;
	final Handler handler;

	ArticleCallback(SaleApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
	}

	@Override
	public void onSuccess(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		JSONObject json;
		try {
			json = new JSONObject(backData);
			// org.json isNull is true both for an absent key and for an explicit null, and
			// getString turns numeric values such as prices into their string form.
			if (!json.isNull("picbig")) {
				api.articleInfo.setPicBig(json.getString("picbig"));
			}
			if (!json.isNull("salesnum")) {
				api.articleInfo.setSalesNum(json.getString("salesnum"));
			}
			if (!json.isNull("name")) {
				api.articleInfo.setName(json.getString("name"));
			}
			if (!json.isNull("subject")) {
				api.articleInfo.setSubject(json.getString("subject"));
			}
			if (!json.isNull("tuwenurl")) {
				api.articleInfo.setTuwenUrl(json.getString("tuwenurl"));
			}
			if (!json.isNull("mode")) {
				api.articleInfo.setMode(json.getString("mode"));
			}
			if (!json.isNull("qyname")) {
				api.articleInfo.setQyName(json.getString("qyname"));
			}
			if (!json.isNull("address")) {
				api.articleInfo.setAddress(json.getString("address"));
			}
			if (!json.isNull("tel")) {
				api.articleInfo.setTel(json.getString("tel"));
			}
			if (!json.isNull("saleprice")) {
				api.articleInfo.setSalePrice(json.getString("saleprice"));
			}
			if (!json.isNull("oldprice")) {
				api.articleInfo.setOldPrice(json.getString("oldprice"));
			}
			if (!json.isNull("content")) {
				api.articleInfo.setContent(json.getString("content"));
			}
			if (!json.isNull("inventory")) {
				api.articleInfo.setInventory(json.getString("inventory"));
			}
			if (!json.isNull("endtime")) {
				api.articleInfo.setEndTime(json.getString("endtime"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// what stays at its default 0; obj is the only payload.
		Message msg = new Message();
		msg.obj = api.articleInfo;	
		handler.sendMessage(msg);

	}

	@Override
	public void onError(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		// Only the bad-network and server-error tags show a toast, and on this path no message
		// reaches the Handler.
		if (AppConfig.badNetworkTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		}
	}

}
