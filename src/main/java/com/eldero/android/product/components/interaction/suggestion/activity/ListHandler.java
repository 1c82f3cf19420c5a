/*
 * Passes one page of ideas to SuggestionListActivity. On the idle state msg.obj is taken to be the
 * page list. On any other state msg.obj is toasted as a message and an empty page is cached
 * instead, so no rows are added. In both cases finishLoading runs and is told whether the load
 * failed.
 */
package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionRecord;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;

import java.util.ArrayList;

class ListHandler extends Handler {
	SuggestionListActivity owner;

	static {
		fixHelper.fixfunc(new int[]{7683, 7684});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	ListHandler(SuggestionListActivity owner) {
		super();
		this.owner = owner;
	}

	// 一页意见（失败时提示，列表不变）
	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(final Message msg) {
		if (msg.what == SuggestionService.STATE_IDLE) {
			SuggestionListActivity.setCachedSuggestionsOf(owner, (ArrayList<SuggestionRecord>) msg.obj);
		} else {
			SuggestionListActivity.setCachedSuggestionsOf(owner, new ArrayList<SuggestionRecord>());
			MessageToast.getInstance().show((String) msg.obj, owner);
		}
		SuggestionListActivity.finishLoading(owner, msg.what != SuggestionService.STATE_IDLE);
	}
}
