package cn.beecloud.entity;

import cn.beecloud.async.BCResult;

/**
 * Stand-in for the BeeCloud payment SDK (not served): the outcome of a payment.
 * Billing is not reachable here, so the stand-in BCPay answers cancelled; only a test's own call may make one report paid.
 */
public class BCPayResult implements BCResult {
	public static final String RESULT_SUCCESS = "SUCCESS";
	public static final String RESULT_CANCEL = "CANCEL";
	public static final String RESULT_FAIL = "FAIL";
	public static final String RESULT_WXPAY_NOT_FOUND = "WXPAY_NOT_FOUND";

	private final String result;

	public BCPayResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}
}
