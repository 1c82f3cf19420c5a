/*
 * Checks that a channel requiring login opens the group login screen until a user is stored. After
 * login the same tap opens the content directly, and logout makes it ask for login again. The main
 * frame built after login shares the stored user with a freshly built one, which shows the same
 * name. tapVip only peeks at the started intent, leaving the caller to consume it or to drain
 * earlier ones first.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.independent.vipChart.activity.VipContentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The session: the user stored at login opens what needs login, the user center shows it, logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

	/**
	 * Runs before every test, while the portal is stopped only once, after the class.
	 */
	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** taps the login-only channel, gives the screen it opens */
	private static String tapVip(SlideMenuActivity main) throws Exception {
		ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// Waits until the channel list has loaded all 19 entries, then taps the last one, at
		// position 18.
		Host.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 18, 18);
		// The intent is only peeked, so a test can still take it off the queue afterwards.
		return shadowOf(main).peekNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void aLoginChannelOpensAfterLoginUntilLogout() throws Exception {
		SlideMenuActivity main = Host.startApp();
		// With no stored user, the login-only channel starts the group login screen.
		assertEquals(UserGroupLogin.class.getName(), tapVip(main));
		UserGroupLogin login = UserSteps.next(UserGroupLogin.class, shadowOf(main).getNextStartedActivity());
		UserSteps.type(login, R.id.user_login_account, "13912345678");
		UserSteps.type(login, R.id.user_login_password, "lm123456");
		UserSteps.click(login, R.id.user_login_btn);
		Intent vip = UserSteps.started(login);
		assertEquals(VipContentActivity.class.getName(), vip.getComponent().getClassName());
		ListView channels = (ListView) main.findViewById(R.id.index_listview);
		String name = ((IndexFrameEntity) channels.getAdapter().getItem(18)).getName();
		// After login the content screen opens straight away, with the tapped channel's name as
		// the title inside the "tragetBundle" bundle.
		assertEquals(name, vip.getBundleExtra("tragetBundle").getString("title"));

		// A fresh main frame with a blank intent still opens the content and shows the stored
		// user, so the session outlives the screen that created it.
		SlideMenuActivity again = UserSteps.next(SlideMenuActivity.class, new Intent());
		assertEquals(VipContentActivity.class.getName(), tapVip(again));
		assertEquals("李明", UserSteps.userCenterName(new Intent()));
		again.findViewById(R.id.home_right_logout).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.waitFor(() -> true);
		// Drains the activity the logout started, so the next tapVip peeks at the intent from the
		// tap and not at that one.
		shadowOf(again).getNextStartedActivity();
		assertEquals(UserGroupLogin.class.getName(), tapVip(again));
	}
}
