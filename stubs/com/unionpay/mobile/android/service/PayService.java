package com.unionpay.mobile.android.service;

/** Stand-in for the UnionPay payment plug-in (not served): the input service of its card page; only the callback and event types are used. */
public class PayService {
	public interface Callback {
		void onInput(Event input);

		void setCounting(boolean counting);

		void setText(String text);
	}

	public static class Event {
	}
}
