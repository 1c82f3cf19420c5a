/*
 * Text watcher for the Opinion input that keeps its length at most Opinion.MAX_LENGTH and updates
 * the character counter label after each edit; the other two callbacks do nothing.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;

/**
 * 文字输入监听
 */
 class OpinionTextWatcher implements TextWatcher {
	 
	 Opinion opinion;

	 static {
		 fixHelper.fixfunc(new int[]{2535, 2536, 2537, 2538});
		 if (Build.VERSION.SDK_INT <= 0) {
			 Exists2.class.toString();
		 }
	 }
	 
	 OpinionTextWatcher(Opinion opinion){
		 this.opinion = opinion;
	 }

	@Override
	public void afterTextChanged(Editable s) {
		// 超过字数的部分删掉并提示；删后会再回调一次，更新字数
		if (s.length() > Opinion.MAX_LENGTH) {
			// With a limit of, say, 200, text that reaches 205 chars loses indexes 200 to 204. The
			// nested callback then sees 200 and sets the counter.
			s.delete(Opinion.MAX_LENGTH, s.length());
			MessageToast.getInstance().show(opinion.getString(R.string.opinion_too_long, Opinion.MAX_LENGTH), opinion);
			return;
		}
		Opinion.countTextOf(opinion).setText(opinion.getString(R.string.opinion_count, s.length(), Opinion.MAX_LENGTH));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
