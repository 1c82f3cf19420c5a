/*
 * Keeps the dialog's comment text within MAX_LENGTH characters and shows the current count in the
 * counter view that showCommentDialog passes in along with the EditText.
 */
package com.eldero.android.product.components.interaction.comment.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;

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
	
	// 超过字数的部分删掉并提示；删后会再回调一次，更新字数
	@Override
	public void afterTextChanged(Editable s) {
		// Deleting inside afterTextChanged triggers another call with the shortened text, and that
		// call updates the count. Pasting up to 150 characters cuts characters 140 to 150, shows
		// the warning, and the second call shows 140 of 140.
		if (s.length() > CommentListActivity.MAX_LENGTH) {
			s.delete(CommentListActivity.MAX_LENGTH, s.length());
			MessageToast.getInstance().show(activity.getString(R.string.comment_too_long, CommentListActivity.MAX_LENGTH), activity);
			return;
		}
		countView.setText(activity.getString(R.string.comment_count, s.length(), CommentListActivity.MAX_LENGTH));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
