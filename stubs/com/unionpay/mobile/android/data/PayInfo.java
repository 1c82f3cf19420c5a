package com.unionpay.mobile.android.data;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the UnionPay payment plug-in (not served): the order being paid. */
public class PayInfo {
	private final String title;
	private final int fee;
	private final String orderNo;

	/** fee in fen (1/100 yuan) */
	public PayInfo(String title, int fee, String orderNo) {
		this.title = title;
		this.fee = fee;
		this.orderNo = orderNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	/** title, orderno and amount (yuan) */
	public JSONObject toJSON() {
		Map<String, String> order = new HashMap<String, String>();
		order.put("title", title);
		order.put("orderno", orderNo);
		order.put("amount", String.format(Locale.US, "%.2f", fee / 100.0));
		return new JSONObject(order);
	}
}
