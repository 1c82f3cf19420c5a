/*
 * Copies an order's detail fields from a JSON object reply into the shared api.orderDetail and
 * posts that object to a Handler. All nineteen fields are read as strings, each only when present
 * and non-null, so keys absent from the reply keep earlier values of orderDetail. Failed requests
 * show a toast and send nothing.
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
 * 获取订单详细信息的回调
 */
class OrderDetailCallback implements Callback{
	final SaleApi api;
	final Handler handler;

	OrderDetailCallback(SaleApi api, Handler handler) {
		this.api = api;
		this.handler = handler;
	}

	@Override
	public void onSuccess(Bundle result, int id) {
		String backData = result.getString(AppConfig.jsonBackTag);
		JSONObject json;
		// A JSONException stops at the failing key: fields set before it remain and the ones after
		// it are skipped.
		try {
			json = new JSONObject(backData);
			if (!json.isNull("subtext")) {
				api.orderDetail.setSubtext(json.getString("subtext"));
			}
			if (!json.isNull("phone")) {
				api.orderDetail.setPhone(json.getString("phone"));
			}
			if (!json.isNull("standard")) {
				api.orderDetail.setStandard(json.getString("standard"));
			}
			if (!json.isNull("number")) {
				api.orderDetail.setNumber(json.getString("number"));
			}
			if (!json.isNull("postcode")) {
				api.orderDetail.setPostcode(json.getString("postcode"));
			}
			if (!json.isNull("express")) {
				api.orderDetail.setExpress(json.getString("express"));
			}
			if (!json.isNull("picture")) {
				api.orderDetail.setPicture(json.getString("picture"));
			}
			if (!json.isNull("time")) {
				api.orderDetail.setTime(json.getString("time"));
			}
			if (!json.isNull("title")) {
				api.orderDetail.setTitle(json.getString("title"));
			}
			if (!json.isNull("price")) {
				api.orderDetail.setPrice(json.getString("price"));
			}
			// The overdue flags are stored as the raw strings from the reply, not converted to
			// booleans.
			if (!json.isNull("isorderoverdue")) {
				api.orderDetail.setIsOrderOverdue(json.getString("isorderoverdue"));
			}
			if (!json.isNull("alipay")) {
				api.orderDetail.setAlipay(json.getString("alipay"));
			}
			if (!json.isNull("name")) {
				api.orderDetail.setName(json.getString("name"));
			}
			if (!json.isNull("isgoodoverdue")) {
				api.orderDetail.setIsGoodOverdue(json.getString("isgoodoverdue"));
			}
			if (!json.isNull("gid")) {
				api.orderDetail.setGid(json.getString("gid"));
			}
			if (!json.isNull("allprice")) {
				api.orderDetail.setAllPrice(json.getString("allprice"));
			}
			if (!json.isNull("orderid")) {
				api.orderDetail.setOrderId(json.getString("orderid"));
			}
			if (!json.isNull("place")) {
				api.orderDetail.setPlace(json.getString("place"));
			}
			if (!json.isNull("state")) {
				api.orderDetail.setState(json.getString("state"));
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent whether or not parsing succeeded, with what left at 0 so obj is the only payload.
		Message msg = new Message();
		msg.obj = api.orderDetail;
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Bundle result, int id) {
		// Only the bad-network and server-error tags show a toast; any other error reply is
		// silently dropped.
		String backData = result.getString(AppConfig.jsonBackTag);
		if (AppConfig.badNetworkTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.bad_net), Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(backData)) {
			Toast.makeText(api.activity, api.activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
		}
	}

}
