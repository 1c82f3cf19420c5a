/*
 * Submit handler for the Opinion form: it trims the text input, shows the opinion_empty toast and
 * returns when nothing is left, and otherwise passes the trimmed text to submitOpinion.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;

class OpinionSecondClickListener implements View.OnClickListener {
	Opinion opinion ;

	static {
		fixHelper.fixfunc(new int[]{1749, 1750});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	OpinionSecondClickListener(Opinion opinion){
		this.opinion = opinion;
	}

	@Override
	public void onClick(View v) {
		// 提交：内容不能为空
		String content = Opinion.contentInputOf(opinion).getText().toString().trim();
		// The check runs after trim, so input made only of spaces or line breaks is rejected too.
		if (content.length() == 0) {
			MessageToast.getInstance().show(opinion.getString(R.string.opinion_empty), opinion);
			return;
		}
		Opinion.submitOpinion(opinion, content);
	}
}
