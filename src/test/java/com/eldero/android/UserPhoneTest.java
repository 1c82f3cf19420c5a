package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone accounts: login, register in two steps and reset by SMS code, from the user center's login screen. */
@RunWith(RobolectricTestRunner.class)
public class UserPhoneTest {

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
		UserPhoneLogin login = UserSteps.openLogin("1", UserPhoneLogin.class);
		View button = login.findViewById(R.id.user_login_btn);
		UserSteps.type(login, R.id.user_login_password, "lm123456");
		UserSteps.type(login, R.id.user_login_account, "1391234567");
		assertFalse(button.isEnabled());
		UserSteps.type(login, R.id.user_login_account, "13912345678");
		assertTrue(button.isEnabled());
		UserSteps.click(login, R.id.user_login_btn);
		assertEquals("李明", UserSteps.userCenterName(UserSteps.started(login)));
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginRules() throws Exception {
		UserPhoneLogin login = UserSteps.openLogin("1", UserPhoneLogin.class);
		UserSteps.click(login, R.id.user_updatepass_txt);
		UserSteps.toast("请输入手机号！");
		UserSteps.type(login, R.id.user_login_account, "1391234567");
		UserSteps.click(login, R.id.user_updatepass_txt);
		UserSteps.toast("手机号长度应为11位！");
		UserSteps.type(login, R.id.user_login_account, "13912345678");
		UserSteps.type(login, R.id.user_login_password, "wrong");
		UserSteps.click(login, R.id.user_login_btn);
		UserSteps.toast("密码错误");
		UserSteps.click(login, R.id.top_back_rl);
		assertTrue(login.isFinishing());
	}
}
