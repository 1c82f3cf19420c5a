/*
 * Tests the version check run from the main frame against the portal. A test that needs a newer
 * release replaces the default portal with a PortalServer on the same port, serving a copy of the
 * portal data with the version and forced flag changed. The update dialog is found as the latest
 * MaterialDialog. Confirming it downloads the APK into AppConfig.updateDir, updates the progress
 * notification and starts the installer. Before every test the replacement server is stopped
 * before the default portal is started, so the two never hold the port at once.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.product.application.control.activity.Opinion;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.version.VersionChecker;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import portal.PortalServer;

/** Version check from the main frame: up to date, update with the download, forced update. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {
	/**
	 * The replacement portal that release started; null when none is running.
	 */
	private static PortalServer released;

	@Before
	public void portal() throws Exception {
		// This must come first, because the replacement server holds the same port the default
		// portal needs.
		stopReleased();
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		stopReleased();
		Host.stopPortal();
	}

	@Test
	public void upToDateIsToastedInAbout() throws Exception {
		SlideMenuActivity main = Host.startApp();
		// With the default portal data, the check in "about" only shows the up-to-date toast.
		VersionChecker.getInstance().check("about", main, null);
		Host.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void confirmedUpdateDownloadsWithProgressNotification() throws Exception {
		// Announces a non-forced 1.1, and must run before startApp so that the app talks to the
		// replacement server.
		release("1.1", false);
		SlideMenuActivity main = Host.startApp();
		VersionChecker.getInstance().check("about", main, null);
		AlertDialog dialog = shownUpdateDialog();
		// A non-forced update dialog can be cancelled.
		assertTrue(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The installer start marks the end of the download.
		Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

		File apk = new File(AppConfig.updateDir, "weidoor_product.apk");
		// The downloaded APK has 48000 bytes.
		assertEquals(48000, apk.length());
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals(Uri.fromFile(apk), install.getData());
		// Notification id 1 carries the progress view. Applying its RemoteViews inflates it so the
		// label and the bar can be read.
		Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		View progress = notification.contentView.apply(main, null);
		assertEquals("已下载：100%", ((TextView) progress.findViewById(R.id.notify_tv)).getText().toString());
		// The progress bar counts bytes, not percent: it ends at the file size of 48000 while the
		// label reads 100%.
		assertEquals(48000, ((ProgressBar) progress.findViewById(R.id.notify_pb)).getProgress());
	}

	@Test
	public void aFailedDownloadStartsNoInstaller() throws Exception {
		release("1.1", false);
		SlideMenuActivity main = Host.startApp();
		VersionChecker.getInstance().check("about", main, null);
		AlertDialog dialog = shownUpdateDialog();
		stopReleased();   // 下载时连不上门户
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A fixed half-second pause gives the failing download time to end before checking that no
		// installer was started.
		Thread.sleep(500);
		Host.waitFor(() -> true);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void forcedUpdateCannotBeCancelledAndSitsOnTheGivenActivity() throws Exception {
		// A forced 2.0 release makes the dialog impossible to cancel.
		release("2.0", true);
		SlideMenuActivity main = Host.startApp();
		Robolectric.buildActivity(Opinion.class).setup().pause().stop().destroy(); // 意见反馈开过又关了
		VersionChecker.getInstance().check("start", main, null);
		AlertDialog dialog = shownUpdateDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		// The dialog is built on the activity passed to check, whatever activity was created or
		// destroyed after the main frame.
		assertSame(main, ((ContextWrapper) dialog.getContext()).getBaseContext());
	}

	private static AlertDialog shownUpdateDialog() throws Exception {
		// Waits for the update dialog by type, then checks that it shows the release note from the
		// portal data.
		Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("修复已知问题，提升稳定性", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	/** The portal announcing another release, from a copy of its data. */
	private static void release(String version, boolean forced) throws Exception {
		// Reads the default portal's data file, sets version and forced in its "version" object,
		// and writes the result to a temporary file.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(PortalServer.DATA_FILE)), StandardCharsets.UTF_8));
		data.getJSONObject("version").put("version", version).put("forced", forced);
		Path file = Files.createTempFile("portal", ".json");
		Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
		Host.stopPortal();
		// The replacement listens on the port taken from server_url; Uri.getPort gives -1 if that
		// URL has no explicit port.
		int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
		released = new PortalServer(port, file.toString());
	}

	private static void stopReleased() {
		// Safe to call when no replacement is running; clearing the field lets the next test start
		// its own.
		if (released != null) {
			released.stop();
			released = null;
		}
	}
}
