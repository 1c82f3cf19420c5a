/*
 * Handles the server reply to one subscribe or unsubscribe request for a single list row. On
 * success it restores the row's widgets, records or removes the my_subscribelist row to match the
 * action, and posts TOGGLE_REQUEST with the action and row position to the manager's handler. A
 * failed result only toasts the server message. It reads context, dbManager and handler directly
 * from the manager it was given.
 */
package com.eldero.android.product.components.base.subscribe.model;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.jni.ApiCallback;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeMyListActivity;
import com.lidroid.xutils.exception.DbException;

class SubscribeToggleCallback implements Callback {
	final SubscribeManager manager;
	final ProgressBar progressBar;
	final ImageView imageView;
	final int action;
	final String resourceId;
	final int position;
	/**
	 * progressBar must be non-null because both callbacks hide it without a check; imageView may
	 * be null.
	 */
	SubscribeToggleCallback(SubscribeManager manager, ProgressBar progressBar, ImageView imageView, int action, String resourceId, int position){
		this.manager = manager;
		this.progressBar = progressBar;
		this.imageView = imageView;
		this.action = action;
		this.resourceId = resourceId;
		this.position = position;
	}
	
	/**
	 * 启用和停用，请求回调
	 */
	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		String json = bundle.getString(AppConfig.jsonBackTag);
		
		SubscribeParser parser = new SubscribeParser(manager.context, manager.dbManager);
		
		// Only TOGGLE_REQUEST is acted on; any other code is ignored.
		if (requestCode == SubscribeManager.TOGGLE_REQUEST) {
			progressBar.setVisibility(View.GONE);
			Bundle b = parser.parseResult(json);
			String result = b.getString("result");
			if (imageView != null) {
				imageView.setVisibility(View.VISIBLE);
			}
			progressBar.setVisibility(View.GONE);
			if ("success".equals(result)) {
				// Action 1 subscribes and action 2 unsubscribes; any other value still posts the
				// success message but changes no row.
				if (action == 1) {
					// oprtime is the current time in milliseconds as a string, so among rows with
					// equal topid the newest subscription lists first in loadMySubscribe.
					long time = System.currentTimeMillis();
					SubscribeMyEntity myentity = new SubscribeMyEntity();
					myentity.setResourceId(resourceId);
					myentity.setOprtime(String.valueOf(time));
					try {
						// A save error is only logged; the icon and toast still show success.
						manager.dbManager.save(myentity);
					} catch (DbException e) {
						e.printStackTrace();
					}
					if (imageView != null) {
						imageView.setBackgroundResource(R.drawable.subscribe_cancel);
					}
					MessageToast.getInstance().show(manager.context.getString(R.string.subscribe_success), manager.context);
				} else if (action == 2) {
					try {
						manager.dbManager.deleteById(SubscribeMyEntity.class, resourceId);
					} catch (DbException e) {
						e.printStackTrace();
					}
					if (imageView != null) {
						imageView.setBackgroundResource(R.drawable.subscribe_addbtn_selector);
					}
					MessageToast.getInstance().show(manager.context.getString(R.string.subscribe_cancle), manager.context);
				}
				// Raises the static needRefresh flag on SubscribeMyListActivity after either
				// action.
				SubscribeMyListActivity.needRefresh = true;
				Message message = new Message();
				message.what = SubscribeManager.TOGGLE_REQUEST;
				// arg1 carries the action and arg2 the row position; for example, unsubscribing
				// row 4 posts arg1 2 and arg2 4.
				message.arg1 = action;
				message.arg2 = position;
				manager.handler.sendMessage(message);
			} else {
				String message = b.getString("message");
				if(message!=null&&!"".equals(message)){
					MessageToast.getInstance().show(message, manager.context);
				}
			}
		}
	}

	/**
	 * 启用和停用，回调异常
	 */
	@Override
	public void onError(Bundle bundle, int requestCode) {
		// Restores the widgets and, like SubscribeManager.onError, toasts only for the known tags
		// while always posting REQUEST_FAIL.
		String errorCode = bundle.getString(AppConfig.jsonBackTag);
		if (imageView != null) {
			imageView.setVisibility(View.VISIBLE);
		}
		progressBar.setVisibility(View.GONE);
		if (AppConfig.badNetworkTag.equals(errorCode)) {
			MessageToast.getInstance().show(manager.context.getString(R.string.bad_net), manager.context);
		} else if (AppConfig.serverErrorTag.equals(errorCode)) {
			MessageToast.getInstance().show(manager.context.getString(R.string.server_error), manager.context);
		}
		Message message = new Message();
		message.what = ApiCallback.REQUEST_FAIL;
		manager.handler.sendMessage(message);
	}
	
}
