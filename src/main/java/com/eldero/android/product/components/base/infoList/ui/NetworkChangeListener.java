/*
 * Reacts to network state changes for the owner held by FragmentServiceConnection: losing the
 * connection shows the bad-network prompt, and regaining it reloads data only while the list is
 * still empty.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.R;

class NetworkChangeListener implements NetworkStateService.NetworkStateListener {
	
	FragmentServiceConnection owner; // 带有FragmentServiceConnection的引用

	static {
		fixHelper.fixfunc(new int[]{4567, 4568});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	NetworkChangeListener(FragmentServiceConnection owner) {
		this.owner = owner;
	}

	@Override
	public  void onNetworkStateChanged(boolean isConnected) {
		// A list that already has items is left as is on reconnect, so shown content is not
		// reloaded.
		if (!isConnected) {
			owner.owner.showPrompt(owner.owner.getString(R.string.bad_net));
		} else if (owner.owner.items.isEmpty()) {
			owner.owner.loadData();
		}
	}
}
