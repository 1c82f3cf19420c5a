/*
 * Back button handler: it pops the top entry from the host activity's support fragment back stack,
 * which closes the card list screen.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;

import com.ali.fixHelper;

/**
 * 
 * 返回按钮监听器
 * 
 */
class BackClickListener implements View.OnClickListener {

	CardListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{3335, 3336});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	BackClickListener(CardListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().getSupportFragmentManager().popBackStack();
	}
}
