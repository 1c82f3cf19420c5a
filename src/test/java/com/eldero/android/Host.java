package com.eldero.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.application.control.receiver.NetworkStateService;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import portal.PortalServer;

/** The host's part: the portal stand-in on the port the app's setting names, the launcher, waiting, the screen as text. */
public final class Host {
	private static PortalServer portal;

	static void startPortal() throws Exception {
		// One portal serves all tests until stopPortal. Its port comes from server_url, so the
		// app's requests reach it.
		if (portal == null) {
			String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
			portal = new PortalServer(Uri.parse(url).getPort(), PortalServer.DATA_FILE);
		}
	}

	static void stopPortal() {
		if (portal != null) {
			portal.stop();
			// Clearing the field lets the next startPortal start a new server after a test stopped
			// it.
			portal = null;
		}
	}

	/** Runs the main looper, its clock moving on, until the condition holds (10 s of real time at most). */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is real time, while each round moves the looper clock 100 ms. Delayed posts
		// therefore fire without waiting that long for real.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.call()) {
				return;
			}
			// The short real sleep gives background threads time to progress between rounds.
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** Launches the launcher activity and lets the splash run on to the main frame. */
	static SlideMenuActivity startApp() throws Exception {
		// the system's part of binding NetworkStateService: the connection gets the service's own binder
		Application app = RuntimeEnvironment.getApplication();
		// Registered before the splash is built, so a bind made while it starts gets this binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkStateService.class),
				Robolectric.setupService(NetworkStateService.class).onBind(null));
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent main = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(SlideMenuActivity.class, main).setup().get();
	}

	/** Each visible view: its class, id and text, indented by depth. */
	static String screen(View view) {
		StringBuilder out = new StringBuilder();
		print(view, "", out);
		return out.toString();
	}

	private static void print(View view, String indent, StringBuilder out) {
		// A hidden view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		out.append(indent).append(view.getClass().getSimpleName());
		// Views without an id have a negative id and print no "#".
		if (view.getId() > 0) {
			try {
				out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (RuntimeException e) {
				out.append(" #").append(view.getId());
			}
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" \"").append(((TextView) view).getText()).append('"');
		}
		out.append('\n');
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
			}
		}
	}
}
