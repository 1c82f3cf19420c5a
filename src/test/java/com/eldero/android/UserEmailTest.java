/*
 * Walks the e-mail account screens under Robolectric against the portal, which is started before
 * each test and stopped once after the class. The flows use UserSteps helpers: login type "2"
 * opens UserCommonLogin, and each screen leads to the next through the intent it starts. The happy
 * paths end by reading the user center name from the started intent, while the rules tests check
 * when buttons enable and which toast each wrong input gives, in the order the screens check them.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.activity.UserCommonLogin;
import com.eldero.android.product.components.base.user.activity.UserCommonRegister;
import com.eldero.android.product.components.base.user.activity.UserCommonUpdatePass;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
		// The button stays off with only the account filled and turns on once the password has
		// text.
		assertFalse(button.isEnabled());
		UserSteps.type(login, R.id.user_login_password, "wf654321");
		assertTrue(button.isEnabled());
		button.performClick();
		// A successful login starts SlideMenuActivity and finishes the login screen; the name is
		// read from that intent.
		Intent next = UserSteps.started(login);
		assertEquals(SlideMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertEquals("王芳", UserSteps.userCenterName(next));
	}

	@Test
	public void registerLogsTheNewUserIn() throws Exception {
		UserCommonLogin login = UserSteps.openLogin("2", UserCommonLogin.class);
		UserSteps.click(login, R.id.user_register_btn);
		// Registration ends by finishing both the register and login screens and opening the user
		// center with the new nickname.
		UserCommonRegister register = UserSteps.next(UserCommonRegister.class, UserSteps.started(login));
		UserSteps.type(register, R.id.user_register_email, "zhao@example.com");
		UserSteps.type(register, R.id.user_register_password, "zh123456");
		UserSteps.type(register, R.id.user_register_confirm_password, "zh123456");
		UserSteps.type(register, R.id.user_register_nickname, "赵磊");
		UserSteps.click(register, R.id.user_register_submit);
		assertEquals("赵磊", UserSteps.userCenterName(UserSteps.started(register)));
		assertTrue(register.isFinishing() && login.isFinishing());
	}

	@Test
	public void resetByEmailCodeLogsInWithTheNewPassword() throws Exception {
		UserCommonLogin login = UserSteps.openLogin("2", UserCommonLogin.class);
		// The typed account is what the reset screen works on; loginAndResetRules opens that
		// screen directly with a "loginid" extra instead.
		UserSteps.type(login, R.id.user_login_account, "chen@example.com");
		UserSteps.click(login, R.id.user_updatepass_txt);
		UserCommonUpdatePass reset = UserSteps.next(UserCommonUpdatePass.class, UserSteps.started(login));
		UserSteps.click(reset, R.id.sendcode_btn);
		// The portal's code shows as a six-digit toast; once it appears, the send button is
		// disabled and counts down.
		Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d{6}"));
		TextView send = (TextView) reset.findViewById(R.id.sendcode_btn);
		assertTrue(send.getText().toString().endsWith("秒后重发") && !send.isEnabled());
		UserSteps.type(reset, R.id.user_register_code, ShadowToast.getTextOfLatestToast());
		UserSteps.type(reset, R.id.user_register_password, "wf000000");
		UserSteps.click(reset, R.id.user_register_submit);
		assertEquals("陈静", UserSteps.userCenterName(UserSteps.started(reset)));
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginAndResetRules() throws Exception {
		UserCommonLogin login = UserSteps.openLogin("2", UserCommonLogin.class);
		UserSteps.click(login, R.id.user_updatepass_txt);
		// Checks run in order: an empty account, then the e-mail format, both before any request;
		// the same format check guards the login button.
		UserSteps.toast("邮箱账号不能为空！");
		UserSteps.type(login, R.id.user_login_account, "wang@example");
		UserSteps.click(login, R.id.user_updatepass_txt);
		UserSteps.toast(UserSteps.string(R.string.user_email_error));
		UserSteps.type(login, R.id.user_login_password, "wf654321");
		UserSteps.click(login, R.id.user_login_btn);
		UserSteps.toast(UserSteps.string(R.string.user_email_error));
		UserSteps.type(login, R.id.user_login_account, "wang@example.com");
		UserSteps.type(login, R.id.user_login_password, "wrong1");
		UserSteps.click(login, R.id.user_login_btn);
		// A well-formed account with a wrong password gets the portal's refusal, and the screen
		// stays open.
		UserSteps.toast("密码错误");
		assertFalse(login.isFinishing());

		// The reset screen is opened directly for an unknown account, so asking for a code fails.
		Intent intent = new Intent().putExtra("loginid", "nobody@example.com");
		UserCommonUpdatePass reset = UserSteps.next(UserCommonUpdatePass.class, intent);
		UserSteps.click(reset, R.id.sendcode_btn);
		UserSteps.toast(UserSteps.string(R.string.user_gain_code_fail));
		View submit = reset.findViewById(R.id.user_register_submit);
		UserSteps.type(reset, R.id.user_register_code, "12345");
		UserSteps.type(reset, R.id.user_register_password, "abc");
		// Worked: a 5-digit code keeps submit off, and 6 digits turn it on even with the 3-letter
		// password.
		assertFalse(submit.isEnabled());
		UserSteps.type(reset, R.id.user_register_code, "123456");
		assertTrue(submit.isEnabled());
		UserSteps.click(reset, R.id.user_register_submit);
		UserSteps.toast("验证码错误");
		// The wrong code must not lead to the success toast.
		assertFalse(ShadowToast.showedToast("修改密码成功"));
	}

	@Test
	public void registerRules() throws Exception {
		UserCommonRegister register = UserSteps.next(UserCommonRegister.class, new Intent());
		View submit = register.findViewById(R.id.user_register_submit);
		UserSteps.type(register, R.id.user_register_email, "wang@example");
		UserSteps.type(register, R.id.user_register_password, "12345");
		UserSteps.type(register, R.id.user_register_confirm_password, "123");
		UserSteps.type(register, R.id.user_register_nickname, "小王");
		// Trace of the enable rule: password 12345 with confirm 123 is off, 123456 with 123 is
		// off, a 15-character confirm is off, and a 7-character confirm turns it on.
		assertFalse(submit.isEnabled());
		UserSteps.type(register, R.id.user_register_password, "123456");
		assertFalse(submit.isEnabled());
		UserSteps.type(register, R.id.user_register_confirm_password, "123456789012345");
		assertFalse(submit.isEnabled());
		UserSteps.type(register, R.id.user_register_confirm_password, "1234567");
		assertTrue(submit.isEnabled());
		UserSteps.click(register, R.id.user_register_submit);
		// Submit-time checks then fail one per click, in order: e-mail format, matching passwords,
		// and last the portal's answer that the account exists.
		UserSteps.toast("邮箱格式不正确");
		UserSteps.type(register, R.id.user_register_email, "wang@example.com");
		UserSteps.click(register, R.id.user_register_submit);
		UserSteps.toast("两次输入的密码不一样");
		UserSteps.type(register, R.id.user_register_confirm_password, "123456");
		UserSteps.click(register, R.id.user_register_submit);
		UserSteps.toast("该账号已注册");
	}
}
