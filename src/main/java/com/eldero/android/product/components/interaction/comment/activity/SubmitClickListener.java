package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;

class SubmitClickListener implements View.OnClickListener
{
	EditText editText;
	CommentListActivity activity;

	static {
		fixHelper.fixfunc(new int[]{6307, 6308});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	SubmitClickListener(CommentListActivity activity, EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}
	
	@Override
	public native void onClick(View view);
}
