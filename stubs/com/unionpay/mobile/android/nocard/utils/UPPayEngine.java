package com.unionpay.mobile.android.nocard.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unionpay.mobile.android.data.PayInfo;
import com.unionpay.mobile.android.nocard.view.CardPayView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the UnionPay payment plug-in (not served): its engine. It shows the plug-in's pages (the card page
 * first) in a window over the host and carries their requests. UnionPay's servers can't be had, so it answers
 * here: a card number of 16 to 19 digits is taken and the SMS code {@link #SMS_CODE} is sent; whether the payment
 * itself goes through the host that started the plug-in says (BeeCloud's stand-in: not, unless a test says so).
 */
public class UPPayEngine {
	public static final String SMS_CODE = "123456";

	public interface EngineListener {
		void onData(JSONObject data);

		void onMessage(int title, String msg);
	}

	/** the host that started the plug-in: whether the payment goes through, and the plug-in's end (success, fail, cancel) */
	public interface Host {
		boolean paid();

		void finish(String result);
	}

	private static UPPayEngine instance;
	private final PayInfo payInfo;
	private final Host host;
	private final Dialog window;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private EngineListener listener;

	private UPPayEngine(Activity activity, PayInfo payInfo, Host host) {
		this.payInfo = payInfo;
		this.host = host;
		window = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar);
		window.setCancelable(false);
	}

	/** opens the plug-in on its card page for this order */
	public static void start(Activity activity, PayInfo payInfo, Host host) {
		instance = new UPPayEngine(activity, payInfo, host);
		FrameLayout pages = new FrameLayout(activity);
		instance.window.setContentView(pages);
		instance.window.show();
		pages.addView(new CardPayView(activity));
	}

	public static UPPayEngine getInstance() {
		return instance;
	}

	public PayInfo getPayInfo() {
		return payInfo;
	}

	public void setListener(EngineListener listener) {
		this.listener = listener;
	}

	/** a request of the shown page (card, sms); the answer comes to it on the main thread */
	public void send(String name, String value) {
		final EngineListener page = listener;
		final JSONObject answer = answer(name, value);
		handler.post(new Runnable() {
			@Override
			public void run() {
				page.onData(answer);
			}
		});
	}

	/** UnionPay's answer: {name, ok, msg}; a wrong SMS code may be tried again (retry) */
	public JSONObject answer(String name, String value) {
		try {
			JSONObject answer = new JSONObject().put("name", name);
			if ("card".equals(name) || "sms".equals(name)) {
				boolean ok = value.matches("\\d{16,19}");
				return answer.put("ok", ok).put("msg", ok ? "验证码已发送至银行预留手机" : "卡号有误");
			}
			if (!SMS_CODE.equals(value)) {
				return answer.put("ok", false).put("retry", true).put("msg", "验证码有误");
			}
			boolean paid = host.paid();
			return answer.put("ok", paid).put("msg", paid ? "支付成功" : "支付未完成");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** closes the plug-in and tells the host how the payment ended */
	public void finish(String result) {
		window.dismiss();
		host.finish(result);
	}
}
