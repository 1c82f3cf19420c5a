/*
 * Forwards connectivity changes from NetworkStateService to InfoListAltFragment by way of its
 * service connection. It records the new state in the fragment and, when the connection is lost,
 * shows the bad-network prompt.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.os.Build;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.R;

/**
 * InfoListAltFragment 网络反馈监听器
 *
 */
class NetworkStateListener implements
        NetworkStateService.NetworkStateListener {

    InfoListServiceConnection owner;

    static {
        fixHelper.fixfunc(new int[]{1621, 1622});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    NetworkStateListener(InfoListServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        // owner.owner is the fragment held by the InfoListServiceConnection that created this
        // listener.
        InfoListAltFragment.setNetworkConnectedOf(owner.owner, isConnected);
        if (!isConnected) {
            // When the connection comes back nothing is shown; only the stored flag changes.
            owner.owner.showPrompt(owner.owner.getString(R.string.bad_net));
        }
    }

}
