/*
 * Network callback for requests whose reply carries a statuses array. On success it hands the JSON
 * text to BlogResponseParser.parseStatuses with the resource id and request type given at
 * construction. On error it shows a toast for the bad-network or server-error tag, then posts
 * requestFailed to the model's handler in every case so the list stops loading.
 */
package com.eldero.android.product.components.interaction.blog.model;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.product.jni.ApiCallback;

/**
 * 微博主界面回调
 *
 */
class BlogStatusesCallback implements Callback{
	/** Model*/
	final BlogModel model;
	/** 服务项id*/
	final String resId;
	/** 当前页*/
	final int requestType;

	BlogStatusesCallback(BlogModel model,String resId,int requestType) {
		this.model = model;
		this.resId=resId;
		this.requestType=requestType;
	}

	@Override
	public void onSuccess(Bundle bundle, int requestCode) {
		String info = bundle.getString(AppConfig.jsonBackTag);
		// A new parser is built for each reply from the model's activity, handler and database, so
		// no parser state carries over between replies.
		new BlogResponseParser(model.activity,model.handler,model.dbManager).parseStatuses(info,resId,requestType);
	}

	@Override
	public void onError(Bundle bundle, int requestCode) {
		String info = bundle.getString(AppConfig.jsonBackTag);
		if (AppConfig.badNetworkTag.equals(info)) {
			Toast.makeText(model.activity,model.activity.getString(R.string.bad_net),
                    Toast.LENGTH_SHORT).show();
		} else if (AppConfig.serverErrorTag.equals(info)) {
			Toast.makeText(model.activity,model.activity.getString(R.string.server_error),
					Toast.LENGTH_SHORT).show();
		}
		Message message = new Message();
		message.what = ApiCallback.requestFailed;
		model.handler.sendMessage(message);
	}
}
