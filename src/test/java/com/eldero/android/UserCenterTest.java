/*
 * Tests the right-hand user center of the main frame under Robolectric against the portal Host
 * starts. Login state is set by writing login_type to the config_info preferences and saving a
 * user through UserModel. A screen built after that shows the user, and logout through its confirm
 * dialog clears the stored user and resets the labels. started clicks a button and returns the
 * class the click launched, which checks each button's target, and the settings test drives the
 * dialog's single-choice list.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.application.control.activity.Opinion;
import com.eldero.android.product.components.base.favorite.activity.FavoriteListActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeMyListActivity;
import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflineMyList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user center in the right menu: the stored user, login, logout and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/**
	 * Reads and consumes the next started intent, so each call must follow exactly one launching
	 * click.
	 */
	private static String started(SlideMenuActivity main, int buttonId) {
		main.findViewById(buttonId).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loginOpensTheScreenTheLoginTypeSelects() throws Exception {
		SlideMenuActivity main = Host.startApp();
		// Login type 2 selects the common login screen, and the caller's class name goes along in
		// the tragetName extra.
		main.getSharedPreferences("config_info", 0).edit().putString("login_type", "2").commit();
		main.findViewById(R.id.user_avatar_rl).performClick();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(UserCommonLogin.class.getName(), login.getComponent().getClassName());
		assertEquals(SlideMenuActivity.class.getName(), login.getStringExtra("tragetName"));
	}

	@Test
	public void theStoredUserIsShownAndLogoutClearsIt() throws Exception {
		Host.startApp();
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("config_info", 0).edit().putString("login_type", "1").commit();
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId("13800000000");
		user.setType("1");
		user.setUserName("小王");
		new UserModel(context).saveUserInfo(user);

		// A new main frame is built after the user is stored, so it shows the name from the start.
		SlideMenuActivity main = Robolectric.buildActivity(SlideMenuActivity.class).setup().get();
		TextView name = (TextView) main.findViewById(R.id.home_right_user_name);
		assertEquals("小王", name.getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.home_right_logout).getVisibility());

		main.findViewById(R.id.home_right_logout).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Confirming logout clears the stored user; the name label falls back to the login prompt
		// and the logout button is hidden.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.waitFor(() -> true);
		assertNull(new UserModel(context).getLocalUserInfo());
		assertEquals("点击登录", name.getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.home_right_logout).getVisibility());
	}

	@Test
	public void settingsSwitchTheNoImageModeShowingItsStateAndCheckForUpdates() throws Exception {
		SlideMenuActivity main = Host.startApp();
		// First pass: item 1 is checked while the flag is unset, and choosing item 0 turns the
		// no-image flag on. Second pass: the checked item is now 0, showing the saved state;
		// choosing item 2 leaves the flag on and checks for updates, which ends in the up-to-date
		// toast.
		for (int choice : new int[] {0, 2}) {
			main.findViewById(R.id.home_right_settings).performClick();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			// The dialog's choice list is the first child of its custom view container.
			ListView items = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
			assertEquals(choice == 0 ? 1 : 0, items.getCheckedItemPosition());
			items.performItemClick(null, choice, choice);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The positive button's effects are posted; idling the main looper applies them before
			// the preference is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(main.getSharedPreferences("config_info", 0).getBoolean("issetting_saveflowopen", false));
		}
		// The update check answers later, so the test waits for its toast.
		Host.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void buttonsOpenTheirScreens() throws Exception {
		SlideMenuActivity main = Host.startApp();
		assertEquals(SubscribeMyListActivity.class.getName(), started(main, R.id.home_right_subscribe));
		assertEquals(FavoriteListActivity.class.getName(), started(main, R.id.home_right_myfavor));
		assertEquals(OfflineMyList.class.getName(), started(main, R.id.home_right_offlinedownload));
		assertEquals(Opinion.class.getName(), started(main, R.id.home_right_feedback));
	}
}
