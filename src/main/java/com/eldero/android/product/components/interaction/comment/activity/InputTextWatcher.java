package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;

class InputTextWatcher implements TextWatcher
{
	EditText editText;
	TextView countView;
	CommentListActivity activity;

	static {
		fixHelper.fixfunc(new int[]{6523, 6524, 6525, 6526});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	InputTextWatcher(CommentListActivity activity, EditText editText,
			TextView countView) {
		this.activity = activity;
		this.editText = editText;
		this.countView = countView;
	}
	
	@Override
	public native void afterTextChanged(Editable s);

	@Override
	public native void beforeTextChanged(CharSequence s, int start, int count, int after);

	@Override
	public native void onTextChanged(CharSequence s, int start, int before, int count);
}
