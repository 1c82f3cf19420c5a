/*
 * Bound service that reports connectivity. While a client is bound, it listens for connectivity
 * broadcasts and tells the listener whether an active network is connected. Clients get the
 * service from NetworkStateBinder and then call setListener.
 */
package com.eldero.android.product.application.control.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

/**
 * 网络状态监听服务：绑定期间监听网络连接变化，并通知监听器
 */
public class NetworkStateService extends Service {

	private final NetworkStateBinder binder = new NetworkStateBinder();

	private NetworkStateListener listener;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts that arrive before a listener is set are ignored.
			if (listener == null) {
				return;
			}
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			// No active network counts as disconnected.
			listener.onNetworkStateChanged(info != null && info.isConnected());
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		// Registered here and unregistered in onUnbind, so the receiver runs only between binding
		// and unbinding.
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		unregisterReceiver(receiver);
		return super.onUnbind(intent);
	}

	public void setListener(NetworkStateListener listener) {
		this.listener = listener;
	}

	/** 绑定者通过它取得服务 */
	public class NetworkStateBinder extends Binder {
		public NetworkStateService getService() {
			return NetworkStateService.this;
		}
	}

	/** 网络状态变化监听 */
	public interface NetworkStateListener {
		void onNetworkStateChanged(boolean connected);
	}
}
