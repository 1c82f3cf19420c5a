package cn.beecloud;

import android.app.Activity;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;

import com.unionpay.mobile.android.data.PayInfo;
import com.unionpay.mobile.android.nocard.utils.UPPayEngine;

import java.util.Map;

/**
 * Stand-in for the BeeCloud payment SDK (not served): the payment requests of its three channels.
 * Billing can't be reached here, so a payment ends unpaid (the user cancelled), unless a test has set
 * the answer of the next payment in {@link #nextResult}. UnionPay first shows its plug-in's card and SMS pages.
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

	/** shows the UnionPay plug-in's pages; the payment goes through only when a test has set a paid answer */
	public void reqUnionPaymentAsync(String billTitle, Integer billTotalFee, String billNum, Map<String, String> optional,
			final BCCallback callback) {
		UPPayEngine.start(activity, new PayInfo(billTitle, billTotalFee, billNum), new UPPayEngine.Host() {
			@Override
			public boolean paid() {
				return nextResult != null && BCPayResult.RESULT_SUCCESS.equals(nextResult.getResult());
			}

			@Override
			public void finish(String result) {
				nextResult = null;
				callback.done(new BCPayResult("success".equals(result) ? BCPayResult.RESULT_SUCCESS
						: "cancel".equals(result) ? BCPayResult.RESULT_CANCEL : BCPayResult.RESULT_FAIL));
			}
		});
	}

	/** reports the payment's outcome: the test's answer, else cancelled */
	public static void answer(BCCallback callback) {
		BCPayResult result = nextResult != null ? nextResult : new BCPayResult(BCPayResult.RESULT_CANCEL);
		nextResult = null;
		callback.done(result);
	}
}
