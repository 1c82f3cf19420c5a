/*
 * Shows the reply to a suggestion submission: the message text in msg.obj is toasted, and
 * SuggestionCommitActivity closes only when the service reports the done state. Any other state
 * leaves the form open, so the user can correct it and submit again.
 */
package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;

class CommitHandler extends Handler {
	SuggestionCommitActivity owner;

	static {
		fixHelper.fixfunc(new int[]{7745, 7746});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	CommitHandler(SuggestionCommitActivity owner) {
		super();
		this.owner = owner;
	}

	// 提示服务器的消息，提交成功时回到征集
	@Override
	public void handleMessage(final Message msg) {
		// msg.obj has to be a String, or null, for every state, because anything else fails this
		// cast.
		MessageToast.getInstance().show((String) msg.obj, owner);
		if (msg.what == SuggestionService.STATE_DONE) {
			owner.finish();
		}
	}

}
