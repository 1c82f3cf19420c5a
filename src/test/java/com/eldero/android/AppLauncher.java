package com.eldero.android;

import android.widget.ListView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: runs the app as a phone would and prints its main frame. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	/**
	 * The portal is stopped once, after every test in the class has run.
	 */
	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	@Test
	public void start() throws Exception {
		Host.startPortal();
		final SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// The screen is printed only after the channel list has at least one row, so the output
		// includes the loaded channels.
		Host.waitFor(() -> channels.getChildCount() > 0);
		System.out.println(Host.screen(main.getWindow().getDecorView()));
	}
}
