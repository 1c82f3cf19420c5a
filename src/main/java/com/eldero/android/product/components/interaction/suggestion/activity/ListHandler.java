package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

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

	@Override
	public native void handleMessage(final Message msg);
}
