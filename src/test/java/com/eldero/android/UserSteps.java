package com.eldero.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the account screens: open the login screen from the user center, type, follow the screen started. */
final class UserSteps {

	/** the app started, the login type set as the splash data would, and the user center's avatar clicked */
	static <T extends Activity> T openLogin(String loginType, Class<T> screen) throws Exception {
		SlideMenuActivity main = Host.startApp();
		// Stored before the click, which reads it to pick the login screen.
		main.getSharedPreferences("config_info", 0).edit().putString("login_type", loginType).commit();
		main.findViewById(R.id.user_avatar_rl).performClick();
		return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * This is static, so it carries across tests. The first click of a test may wait for the
	 * previous test's last click.
	 */
	private static long lastClick;

	/** a click on an enabled view, at least 500 ms after the last one, real time (the screens ignore quicker clicks) */
	static void click(Activity screen, int id) throws InterruptedException {
		// A disabled view fails here, so an unmet enabling rule shows up at the click.
		assertTrue(screen.findViewById(id).isEnabled());
		// Sleeps until 510 ms after the last click, 10 ms over the 500 ms gap. For example, a last
		// click at 1000 and now at 1200 sleeps 310 ms.
		Thread.sleep(Math.max(0, lastClick + 510 - System.currentTimeMillis()));
		lastClick = System.currentTimeMillis();
		screen.findViewById(id).performClick();
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	/** waits for the screen to start another and gives its intent */
	static Intent started(final Activity screen) throws Exception {
		// peek while waiting, so the wait does not consume the intent that is returned below.
		Host.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** the screen the intent opens */
	static <T extends Activity> T next(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** the name the user center shows once the login screen has opened it again */
	static String userCenterName(Intent intent) {
		// Builds a new main screen, which reads the stored user when it is created.
		return ((TextView) next(SlideMenuActivity.class, intent).findViewById(R.id.home_right_user_name)).getText().toString();
	}

	/** waits for the toast the screen shows */
	static void toast(final String text) throws Exception {
		// Only the latest toast is compared, so another toast shown after the expected one makes
		// this wait fail.
		Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
