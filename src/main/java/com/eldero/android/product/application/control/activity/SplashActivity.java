/*
 * Launch screen that starts location tracking, then shows SplashFragment when a network is
 * available. Without one it shows a dialog that links to wireless settings; onResume checks again
 * on return and swaps the dialog for the splash. jumpToMain opens SlideMenuActivity and finishes
 * this screen.
 */
package com.eldero.android.product.application.control.activity;

import a.does.not.Exists2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.net.NetworkUtils;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.splash.ui.SplashFragment;
import com.eldero.android.product.components.lbs.map.LocationService;

/**
 * 应用欢迎页
 */
public class SplashActivity extends FragmentActivity {

	/**
	 * Stays null when the network was up at start, which the null check in onResume relies on.
	 */
	private MaterialDialog dialog;

	private LocationService presenter;

	static {
		fixHelper.fixfunc(new int[]{2381, 2382, 2383, 2384, 2385, 2386, 2387});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);
		initData();
	}

	/**
	 * 开始定位；有网络时显示启动图，没有网络时提示设置网络
	 */
	private void initData() {
		presenter = new LocationService(this);
		// Location starts before the network check, so it runs whether or not the dialog appears.
		presenter.startLocation();
		if (NetworkUtils.isNetworkAvailable(this)) {
			showSplash();
			return;
		}
		// Built with cancelable(false) and autoDismiss(false). The positive handler only opens
		// settings, so the dialog leaves through the negative button or through onResume.
		dialog = new MaterialDialog.Builder(this)
				.title(R.string.splash_no_network_title)
				.content(R.string.bad_net)
				.positiveText(R.string.splash_set_network)
				.negativeText(R.string.cancle)
				.cancelable(false)
				.autoDismiss(false)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}

					@Override
					public void onNegative(MaterialDialog dialog) {
						dialog.dismiss();
						// Cancel with no network closes this activity instead of continuing to the
						// splash.
						finish();
					}
				})
				.show();
	}

	private void showSplash() {
		getSupportFragmentManager().beginTransaction().replace(R.id.splash_frame, new SplashFragment()).commit();
	}

	public void jumpToMain() {
		startActivity(new Intent(this, SlideMenuActivity.class));
		finish();
	}

	/**
	 * 从网络设置返回后，网络可用则继续
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (dialog != null && dialog.isShowing() && NetworkUtils.isNetworkAvailable(this)) {
			dialog.dismiss();
			showSplash();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the client through the static LocationService.locationClient field, not through
		// presenter.
		LocationService.locationClient.stop();
		super.onDestroy();
	}

}
