/*
 * Walks the phone account screens under Robolectric, with the portal started before each test and
 * stopped once after the class. Login uses type "1"; registration goes from UserPhoneRegisterOne,
 * which sends the SMS code, to UserPhoneRegisterSecond, and a reset goes from the same first
 * screen to UserPhoneUpdatePass. code reads the sent code back from a six-digit toast, so it is
 * called after the send tap and before the next screen is filled. The rules tests turn the network
 * off through the connectivity shadow and check each refusal toast.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.product.components.base.user.activity.UserPhoneLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterOne;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterSecond;
import com.eldero.android.product.components.base.user.activity.UserPhoneUpdatePass;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
		// Worked: 10 digits keep the button off even with a password, and 11 digits turn it on.
		assertFalse(button.isEnabled());
		UserSteps.type(login, R.id.user_login_account, "13912345678");
		assertTrue(button.isEnabled());
		UserSteps.click(login, R.id.user_login_btn);
		assertEquals("李明", UserSteps.userCenterName(UserSteps.started(login)));
		assertTrue(login.isFinishing());
	}

	/** the code the portal sent, as the app shows it */
	private static String code() throws Exception {
		// String.valueOf turns a missing toast into "null", which fails the match instead of
		// throwing, so the wait keeps going.
		Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d{6}"));
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void registerInTwoStepsLogsTheNewUserIn() throws Exception {
		UserPhoneLogin login = UserSteps.openLogin("1", UserPhoneLogin.class);
		UserSteps.click(login, R.id.user_register_txt);
		UserPhoneRegisterOne one = UserSteps.next(UserPhoneRegisterOne.class, UserSteps.started(login));
		UserSteps.type(one, R.id.user_register_phone, "13687654321");
		UserSteps.click(one, R.id.user_sendcode_btn);
		String code = code();
		// The second step is built from the intent the first screen started after the code was
		// sent.
		UserPhoneRegisterSecond two = UserSteps.next(UserPhoneRegisterSecond.class, UserSteps.started(one));
		// The second screen shows a running resend countdown, caught here at 59.
		Host.waitFor(() -> ((TextView) two.findViewById(R.id.sendcode_btn)).getText().toString().equals("59 秒后重发"));
		UserSteps.type(two, R.id.user_register_code, code);
		UserSteps.type(two, R.id.user_register_password, "new12345");
		UserSteps.type(two, R.id.user_register_confirm_password, "new12345");
		UserSteps.click(two, R.id.user_register_submit);
		// With no nickname step, the user center shows the phone number as the name.
		assertEquals("13687654321", UserSteps.userCenterName(UserSteps.started(two)));
		assertTrue(one.isFinishing() && login.isFinishing());
	}

	@Test
	public void resetBySmsCodeLogsInWithTheNewPassword() throws Exception {
		UserPhoneLogin login = UserSteps.openLogin("1", UserPhoneLogin.class);
		UserSteps.type(login, R.id.user_login_account, "13500001111");
		UserSteps.click(login, R.id.user_updatepass_txt);
		UserPhoneRegisterOne one = UserSteps.next(UserPhoneRegisterOne.class, UserSteps.started(login));
		// The account typed on the login screen is filled into the first screen.
		assertEquals("13500001111", ((TextView) one.findViewById(R.id.user_register_phone)).getText().toString());
		UserSteps.click(one, R.id.user_sendcode_btn);
		String code = code();
		// A reset goes to UserPhoneUpdatePass instead of the second registration step and takes no
		// password confirmation.
		UserPhoneUpdatePass reset = UserSteps.next(UserPhoneUpdatePass.class, UserSteps.started(one));
		UserSteps.type(reset, R.id.user_register_code, code);
		UserSteps.type(reset, R.id.user_register_password, "zq000000");
		UserSteps.click(reset, R.id.user_register_submit);
		assertEquals("周强", UserSteps.userCenterName(UserSteps.started(reset)));
		assertTrue(one.isFinishing() && login.isFinishing());
	}

	@Test
	public void registerRules() throws Exception {
		UserPhoneRegisterOne one = UserSteps.next(UserPhoneRegisterOne.class, new Intent());
		View send = one.findViewById(R.id.user_sendcode_btn);
		UserSteps.type(one, R.id.user_register_phone, "1701234567");
		// Worked: 10 digits keep sending off and 11 turn it on, but this number is still refused
		// on tap with the phone error, so length alone is not enough.
		assertFalse(send.isEnabled());
		UserSteps.type(one, R.id.user_register_phone, "17012345678");
		assertTrue(send.isEnabled());
		UserSteps.click(one, R.id.user_sendcode_btn);
		UserSteps.toast(UserSteps.string(R.string.user_phone_error));
		ConnectivityManager manager = (ConnectivityManager) one.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// The active network is saved, then cleared so the next send gives bad_net; it is restored
		// before the last submit.
		shadowOf(manager).setActiveNetworkInfo(null);
		UserSteps.type(one, R.id.user_register_phone, "15012345678");
		UserSteps.click(one, R.id.user_sendcode_btn);
		UserSteps.toast(UserSteps.string(R.string.bad_net));

		UserPhoneRegisterSecond two = UserSteps.next(UserPhoneRegisterSecond.class, new Intent().putExtra("phone", "15012345678"));
		View submit = two.findViewById(R.id.user_register_submit);
		UserSteps.type(two, R.id.user_register_code, "12345");
		UserSteps.type(two, R.id.user_register_password, "a1");
		UserSteps.type(two, R.id.user_register_confirm_password, "a2");
		// Worked: a 5-digit code keeps submit off even though the passwords are short and differ;
		// a 6-digit code turns it on, and the mismatch is reported only on tap.
		assertFalse(submit.isEnabled());
		UserSteps.type(two, R.id.user_register_code, "123456");
		assertTrue(submit.isEnabled());
		UserSteps.click(two, R.id.user_register_submit);
		UserSteps.toast(UserSteps.string(R.string.user_confirm_password_fail));
		// The network is back before the final submit, so the portal itself rejects the code.
		shadowOf(manager).setActiveNetworkInfo(network);
		UserSteps.type(two, R.id.user_register_confirm_password, "a1");
		UserSteps.click(two, R.id.user_register_submit);
		UserSteps.toast("验证码错误");
	}

	@Test
	public void loginAndResetRules() throws Exception {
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
		// The back area finishes the login screen.
		UserSteps.click(login, R.id.top_back_rl);
		assertTrue(login.isFinishing());

		// Opened directly with a "phone" extra and a code that was never sent, so the portal
		// rejects it and no success toast appears.
		UserPhoneUpdatePass reset = UserSteps.next(UserPhoneUpdatePass.class, new Intent().putExtra("phone", "13912345678"));
		UserSteps.type(reset, R.id.user_register_code, "123456");
		UserSteps.type(reset, R.id.user_register_password, "lm000000");
		UserSteps.click(reset, R.id.user_register_submit);
		UserSteps.toast("验证码错误");
		assertFalse(ShadowToast.showedToast("修改密码成功"));
	}
}
