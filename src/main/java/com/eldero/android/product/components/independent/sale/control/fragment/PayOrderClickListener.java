/*
 * Opens ShopOrderList with order type "1" if a user is logged in. This is the same path as the
 * all-orders listener with a different type; without a stored user it only shows a not-logged-in
 * toast.
 */
package com.eldero.android.product.components.independent.sale.control.fragment;

import android.content.Intent;
import android.view.View;

import com.eldero.android.R;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderList;

class PayOrderClickListener implements View.OnClickListener {
    final MyShopFragment fragment;

    PayOrderClickListener(MyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	// Taps that UiUtils.isFastClick reports as too fast are ignored.
    	if(!UiUtils.isFastClick()){
    		if (fragment.userInfo == null) {
				MessageToast.getInstance().show(fragment.getActivity().getString(R.string.shop_tishi_nologin), fragment.getActivity());
			}
			else{
				Intent intent = new Intent(fragment.getActivity(), ShopOrderList.class);
	    		intent.putExtra("ordertype", "1");
	    		// fragment.userId, which MyShopFragment.onResume sets, fills the "username" extra.
	    		intent.putExtra("username", fragment.userId);
	    		fragment.startActivity(intent);
			}
    	}
    }
}
