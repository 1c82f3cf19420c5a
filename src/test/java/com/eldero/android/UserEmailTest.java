package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserCommonRegister;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-mail accounts: login, register and reset, from the user center's login screen. */
@RunWith(RobolectricTestRunner.class)
public class UserEmailTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	@Test
	public void loginOpensTheTargetWithTheStoredUser() throws Exception {
		UserCommonLogin login = UserSteps.openLogin("2", UserCommonLogin.class);
		View button = login.findViewById(R.id.user_login_btn);
		UserSteps.type(login, R.id.user_login_account, "wang@example.com");
		assertFalse(button.isEnabled());
		UserSteps.type(login, R.id.user_login_password, "wf654321");
		assertTrue(button.isEnabled());
		button.performClick();
		Intent next = UserSteps.started(login);
		assertEquals(SlideMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertEquals("王芳", UserSteps.userCenterName(next));
	}

	@Test
	public void registerLogsTheNewUserIn() throws Exception {
		UserCommonLogin login = UserSteps.openLogin("2", UserCommonLogin.class);
		UserSteps.click(login, R.id.user_register_btn);
		UserCommonRegister register = UserSteps.next(UserCommonRegister.class, UserSteps.started(login));
		UserSteps.type(register, R.id.user_register_email, "zhao@example.com");
		UserSteps.type(register, R.id.user_register_password, "zh123456");
		UserSteps.type(register, R.id.user_register_confirm_password, "zh123456");
		UserSteps.type(register, R.id.user_register_nickname, "赵磊");
		UserSteps.click(register, R.id.user_register_submit);
		assertEquals("赵磊", UserSteps.userCenterName(UserSteps.started(register)));
		assertTrue(register.isFinishing() && login.isFinishing());
	}
}
