package cn.beecloud;

import android.app.Activity;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;

import java.util.Map;

/**
 * Stand-in for the BeeCloud payment SDK (not served): the payment requests of its three channels.
 * Billing can't be reached here, so a payment ends unpaid (the user cancelled), unless a test has set
 * the answer of the next payment in {@link #nextResult}.
 */
public class BCPay {
	/** what the next payment answers; null: cancelled. Only a test sets it. */
	public static BCPayResult nextResult;

	private final Activity activity;

	private BCPay(Activity activity) {
		this.activity = activity;
	}

	public static BCPay getInstance(Activity activity) {
		return new BCPay(activity);
	}

	/** fee in fen (1/100 yuan) */
	public void reqWXPaymentAsync(String billTitle, Integer billTotalFee, String billNum, Map<String, String> optional, BCCallback callback) {
		answer(callback);
	}

	public void reqAliPaymentAsync(String billTitle, Integer billTotalFee, String billNum, Map<String, String> optional, BCCallback callback) {
		answer(callback);
	}

	public void reqUnionPaymentAsync(String billTitle, Integer billTotalFee, String billNum, Map<String, String> optional, BCCallback callback) {
		answer(callback);
	}

	/** reports the payment's outcome: the test's answer, else cancelled */
	public static void answer(BCCallback callback) {
		BCPayResult result = nextResult != null ? nextResult : new BCPayResult(BCPayResult.RESULT_CANCEL);
		nextResult = null;
		callback.done(result);
	}
}
