package com.unionpay.mobile.android.net;

import com.unionpay.mobile.android.nocard.utils.UPPayEngine;

import java.nio.charset.StandardCharsets;

/** Stand-in for the UnionPay payment plug-in (not served): a request "name?value" to UnionPay, answered by its engine. */
public class NetRequest {
	private final String url;

	public NetRequest(String url) {
		this.url = url;
	}

	/** the answer, JSON in UTF-8 */
	public byte[] execute() {
		int query = url.indexOf('?');
		return UPPayEngine.getInstance().answer(url.substring(0, query), url.substring(query + 1)).toString()
				.getBytes(StandardCharsets.UTF_8);
	}
}
