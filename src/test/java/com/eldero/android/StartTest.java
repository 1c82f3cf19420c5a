/*
 * Drives the app's start-up under Robolectric against the portal that Host starts before each
 * test. It covers the launcher reaching the sliding-menu main frame with its channel list, the
 * channel model's refresh rule, the splash screen's skip button and its no-network dialog. Each
 * test builds its activities through Robolectric and reads their views. Host.waitFor holds a test
 * until a view or a collected value reaches the expected state, so the assertions after it see the
 * settled result. The portal is stopped once, after the whole class.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameModel;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.splash.ui.SplashFragment;
import com.eldero.android.product.jni.ApiCallback;
import com.lidroid.xutils.DbUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The start: launcher, splash, main frame with the portal's channels. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	@Test
	public void launchReachesMainFrameWithPortalChannels() throws Exception {
		SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// The list is complete only once the portal's channels have arrived; 19 is the expected
		// count, so the first and last entries are read at indices 0 and 18.
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		assertEquals("要闻", ((IndexFrameEntity) channels.getAdapter().getItem(0)).getName());
		assertEquals("VIP直播", ((IndexFrameEntity) channels.getAdapter().getItem(18)).getName());
	}

	@Test
	public void channelsAreNotRewrittenWhileTheFlagIsUnchanged() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		final List<Integer> codes = new ArrayList<>();
		// Collects the what code of every message the model posts, in order, so the outcome of
		// each request can be read by its index.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				codes.add(msg.what);
			}
		};
		IndexFrameModel model = new IndexFrameModel(context, handler);
		model.requestChannels();
		Host.waitFor(() -> codes.size() == 1);
		assertEquals(IndexFrameModel.SUCCESS_CODE, (int) codes.get(0));

		// Opens the database the model stores channels in, under the same name and version, and
		// renames channel 101 locally. If the second request rewrote the channels, the served name
		// would come back, so refreshFailed together with the kept local name shows the table was
		// left as it was.
		DbUtils db = DbUtils.create(context, "jmportal.db", 3, null);
		IndexFrameEntity first = db.findById(IndexFrameEntity.class, "101");
		first.setName("本机改过");
		db.saveOrUpdate(first);
		model.requestChannels();
		Host.waitFor(() -> codes.size() == 2);
		assertEquals(ApiCallback.refreshFailed, (int) codes.get(1));
		assertEquals("本机改过", db.findById(IndexFrameEntity.class, "101").getName());
	}

	@Test
	public void skipGoesStraightToTheMainFrame() throws Exception {
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		final TextView skip = (TextView) splash.findViewById(R.id.splash_skip);
		// The countdown text is set after the activity starts; waiting for any text avoids reading
		// an empty label, and 3 is the first value shown.
		Host.waitFor(() -> skip.getText().length() > 0);
		assertEquals("跳过 3", skip.getText().toString());
		skip.performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SlideMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutNetworkTheSplashAsksToSetItUpAndGoesOnWhenBackWithNetwork() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the same network can be restored later; a null active network makes the splash
		// see no connection when it is created.
		NetworkInfo network = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = controller.get();
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Without a network the splash fragment is not added and no next screen is started, so the
		// dialog is the only way on.
		assertNull(splash.getSupportFragmentManager().findFragmentById(R.id.splash_frame));
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// 设置网络，带着网络回来
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's effects are posted to the main looper; idling it runs them before the
		// started intent is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
		shadowOf(manager).setActiveNetworkInfo(network);
		// Pausing and resuming stands for coming back from the settings screen; with the network
		// restored, the splash dismisses the dialog and adds SplashFragment to splash_frame.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.splash_frame) instanceof SplashFragment);

		// 取消：关掉对话框再退出
		shadowOf(manager).setActiveNetworkInfo(null);
		// A fresh splash with no network, used to check the negative button: it closes the dialog
		// and finishes the activity.
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(splash.isFinishing());
	}
}
