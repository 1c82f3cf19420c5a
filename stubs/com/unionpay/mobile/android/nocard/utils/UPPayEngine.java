package com.unionpay.mobile.android.nocard.utils;

import org.json.JSONObject;

/** Stand-in for the UnionPay payment plug-in (not served): the payment engine; only its listener is used. */
public class UPPayEngine {
	public interface EngineListener {
		void onData(JSONObject data);

		void onMessage(int title, String msg);
	}
}
