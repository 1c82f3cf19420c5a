/*
 * Timer task that posts a DEFAULT_TYPE message with no object to CardListHandler, so the
 * fragment's showCards runs as if a load had failed.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.product.components.base.cardInfoList.model.CardListModel;

import java.util.TimerTask;

/**
 * 
 * 定时刷新
 * 
 */
class RefreshTimerTask extends TimerTask{

	CardListHandler handler;

	static {
		fixHelper.fixfunc(new int[]{3375, 3376});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	RefreshTimerTask(CardListHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		// The message is obtained from this handler and sent from the timer thread. Delivery
		// happens on the handler's own thread.
		Message msg = handler.obtainMessage();
		msg.what = CardListModel.DEFAULT_TYPE;
		handler.sendMessage(msg);
	}
}
