/*
 * Binds InfoListAltFragment to NetworkStateService. On connect, it stores the service in the
 * fragment and registers a NetworkStateListener on it. On disconnect, it removes that listener
 * from the service before clearing the fragment's reference, so the service stops calling into a
 * fragment that no longer holds it.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;

/**
 * InfoListAltFragment 连接网络服务反馈信息
 *
 */
class InfoListServiceConnection implements ServiceConnection {

    InfoListAltFragment owner;

    static {
        fixHelper.fixfunc(new int[]{1641, 1642, 1643});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    InfoListServiceConnection(InfoListAltFragment owner) {
        this.owner = owner;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.content.ServiceConnection#onServiceConnected(android.content.ComponentName,
     * android.os.IBinder)
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the service to return its own NetworkStateBinder.
        NetworkStateService networkService = ((NetworkStateService.NetworkStateBinder) service).getService();
        InfoListAltFragment.setNetworkServiceOf(owner, networkService);
        networkService.setListener(new NetworkStateListener(this));
    }

    /**
     * (non-Javadoc)
     *
     * @see android.content.ServiceConnection#onServiceDisconnected(android.content.ComponentName)
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The null check covers the case where no service is stored in the fragment.
        if (InfoListAltFragment.networkServiceOf(owner) != null) {
            InfoListAltFragment.networkServiceOf(owner).setListener(null);
        }
        InfoListAltFragment.setNetworkServiceOf(owner, null);
    }

}
