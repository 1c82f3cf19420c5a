/*
 * Receives the bind result for NetworkStateService on behalf of InfoListFragment2. On connect, it
 * stores the service and a bound flag in the fragment through the fragment's static setters, then
 * registers a NetworkChangeListener on the service. On disconnect, it clears both values.
 */
package com.eldero.android.product.components.base.infoList.ui;

import a.does.not.Exists2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.ali.fixHelper;
import com.eldero.android.product.application.control.receiver.NetworkStateService;

class FragmentServiceConnection implements ServiceConnection {

    InfoListFragment2 owner;

    static {
        fixHelper.fixfunc(new int[]{1832, 1833, 1834});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

    FragmentServiceConnection(InfoListFragment2 owner) {
        this.owner = owner;
    }
    /**
     * (non-Javadoc)
     *
     * @see ServiceConnection#onServiceConnected(android.content.ComponentName,
     * android.os.IBinder)
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the service to hand back its own NetworkStateBinder, which holds for a
        // local bound service.
        NetworkStateService networkService = ((NetworkStateService.NetworkStateBinder) service).getService();
        InfoListFragment2.setNetworkServiceOf(owner, networkService);
        InfoListFragment2.setIsBoundOf(owner, true);
        // Registered only after the fragment holds the service and the bound flag.
        networkService.setListener(new NetworkChangeListener(this));
    }

    /**
     * (non-Javadoc)
     *
     * @see ServiceConnection#onServiceDisconnected(ComponentName)
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this when the service connection is lost, not on a normal unbindService.
        InfoListFragment2.setIsBoundOf(owner, false);
        InfoListFragment2.setNetworkServiceOf(owner, null);
    }
}
