package com.unionpay.mobile.android.service;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the UnionPay payment plug-in (not served): the card page's time limit, an event each second. */
public class PayService {
	public interface Callback {
		void onInput(Event input);

		void setCounting(boolean counting);

		void setText(String text);
	}

	public static class Event {
		/** seconds left */
		public final int remaining;

		public Event(int remaining) {
			this.remaining = remaining;
		}
	}

	private final Callback callback;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int remaining;

	public PayService(Callback callback) {
		this.callback = callback;
	}

	/** counts down from seconds */
	public void start(int seconds) {
		stop();
		remaining = seconds;
		tick();
	}

	public void stop() {
		handler.removeCallbacksAndMessages(null);
	}

	private void tick() {
		callback.onInput(new Event(remaining));
		if (remaining-- > 0) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					tick();
				}
			}, 1000);
		}
	}
}
