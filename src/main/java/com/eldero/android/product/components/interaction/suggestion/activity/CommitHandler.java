package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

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

	@Override
	public native void handleMessage(final Message msg);

}
