/*
 * Click listener for the Opinion activity: every click on the view it is attached to calls finish
 * on the activity given to its constructor, which closes that screen with no other checks.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * 点击监听器
 *
 */
class OpinionClickListener implements View.OnClickListener {

	Opinion opinion;

	static {
		fixHelper.fixfunc(new int[]{1789, 1790});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * 初始化点击监听器
	 * 
	 * @param opinion
	 *            所属界面
	 */
	OpinionClickListener(Opinion opinion) {
		this.opinion = opinion;
	}

	@Override
	public void onClick(View v) {
		// 返回
		opinion.finish();
	}

}
