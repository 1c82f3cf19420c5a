/*
 * Opens the detail screen for a tapped card: InfoListRouter turns the card's info into an Intent,
 * which the host activity starts for a result with request code 3.
 */
package com.eldero.android.product.components.base.cardInfoList.ui;

import a.does.not.Exists2;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.content.Intent;

import com.ali.fixHelper;
import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.base.cardInfoList.model.CardListItem;

/**
 * 
 * 卡片item监听
 * 
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	CardListFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{2744, 2745});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	
	ItemClickListener(CardListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// 图片组的图片各自打开，其余卡片打开它的信息
		CardListItem item = (CardListItem) arg0.getItemAtPosition(position);
		// Only cards that hold a single info, the showtype 0 cards, open anything here.
		// Picture-group cards have a null info and are skipped, as are null items.
		if (item != null && item.getInfo() != null) {
			Intent intent = InfoListRouter.buildIntent(fragment.getActivity(), item.getInfo(), "", "");
			// A null Intent from the router means there is nothing to open for this entry.
			if (intent != null) {
				fragment.getActivity().startActivityForResult(intent, 3);
			}
		}
	}

}
