/*
 * Covers the login screens that use social platforms, the account binding screen and the WeChat
 * entry activity, under Robolectric with the portal started before each test and stopped once
 * after the class. ShareSDK.setAccount sets the account a platform's authorization yields, and
 * ShareSDK.refuse makes it fail with the given error or with null; both are set before the tap
 * that calls the platform. A success is checked through the name in the started user center intent
 * and the type stored by UserModel, a failure through an unfinished screen and no stored user.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.product.application.control.activity.SocialAccountBindActivity;
import com.eldero.android.product.application.control.activity.SplashActivity;
import com.eldero.android.product.application.control.activity.wxapi.WXEntryActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.base.user.activity.UserSocialLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group login (phone account or QQ / Sina / WeChat), social login and account binding, from the user center. */
@RunWith(RobolectricTestRunner.class)
public class UserSocialTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	@Test
	public void groupLoginByPhoneAccount() throws Exception {
		UserGroupLogin login = UserSteps.openLogin("4", UserGroupLogin.class);
		View button = login.findViewById(R.id.user_login_btn);
		UserSteps.type(login, R.id.user_login_account, "13912345678");
		// The account alone keeps the button off; the password turns it on.
		assertFalse(button.isEnabled());
		UserSteps.type(login, R.id.user_login_password, "lm123456");
		assertTrue(button.isEnabled());
		UserSteps.click(login, R.id.user_login_btn);
		Intent next = UserSteps.started(login);
		// The dialog shown during the login is closed again once it succeeds.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("李明", UserSteps.userCenterName(next));
		assertTrue(login.isFinishing());
	}

	@Test
	public void groupLoginByWeChatRegistersThePlatformUser() throws Exception {
		ShareSDK.setAccount(Wechat.NAME, "wx-20001", "微信小张", "");
		UserGroupLogin login = UserSteps.openLogin("4", UserGroupLogin.class);
		UserSteps.click(login, R.id.user_login_wechat);
		// Without a com.tencent.mm package the tap only shows a toast; once that package is
		// installed with an ApplicationInfo, the second tap logs in.
		UserSteps.toast("您当前手机暂无安装微信客户端！");
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		weChat.applicationInfo = new ApplicationInfo();
		weChat.applicationInfo.packageName = weChat.packageName;
		shadowOf(login.getPackageManager()).installPackage(weChat);
		UserSteps.click(login, R.id.user_login_wechat);
		assertEquals("微信小张", UserSteps.userCenterName(UserSteps.started(login)));
		// This path stores user type "5", while Sina social login stores "3".
		assertEquals("5", new UserModel(login).getLocalUserInfo().getType());
	}

	@Test
	public void groupLoginRules() throws Exception {
		UserGroupLogin login = UserSteps.openLogin("4", UserGroupLogin.class);
		UserSteps.click(login, R.id.user_updatepass_txt);
		UserSteps.toast("请输入手机号！");
		UserSteps.type(login, R.id.user_login_account, "1391234567");
		UserSteps.click(login, R.id.user_updatepass_txt);
		UserSteps.toast("手机号长度应为11位！");
		UserSteps.type(login, R.id.user_login_account, "17012345678");
		UserSteps.click(login, R.id.user_updatepass_txt);
		// Checks run in order: empty number, length 11, then number format; only then is the
		// password tried against the portal.
		UserSteps.toast(UserSteps.string(R.string.user_phone_error));
		UserSteps.type(login, R.id.user_login_account, "13912345678");
		UserSteps.type(login, R.id.user_login_password, "wrong");
		UserSteps.click(login, R.id.user_login_btn);
		UserSteps.toast("密码错误");
		// QQ is refused with null, and the test checks that the screen stays open and no user is
		// stored.
		ShareSDK.refuse(QQ.NAME, null);
		UserSteps.click(login, R.id.user_login_qq);
		Host.waitFor(() -> true);
		assertFalse(login.isFinishing());
		assertNull(new UserModel(login).getLocalUserInfo());
	}

	@Test
	public void socialLoginBySinaOpensTheTargetWithThePlatformUser() throws Exception {
		ShareSDK.setAccount(SinaWeibo.NAME, "wb-30001", "微博小刘", "");
		UserSocialLogin login = UserSteps.openLogin("3", UserSocialLogin.class);
		UserSteps.click(login, R.id.rl_sina);
		assertEquals("微博小刘", UserSteps.userCenterName(UserSteps.started(login)));
		assertEquals("3", new UserModel(login).getLocalUserInfo().getType());
		assertTrue(login.isFinishing());
	}

	@Test
	public void socialLoginErrorOrCancelLeavesTheUserOut() throws Exception {
		UserSocialLogin login = UserSteps.openLogin("3", UserSocialLogin.class);
		ShareSDK.refuse(QZone.NAME, new RuntimeException("授权失败"));
		ShareSDK.refuse(TencentWeibo.NAME, null);
		// Each platform shows a dialog during the attempt, and it closes whether the attempt
		// failed with an exception or was refused with null.
		for (int id : new int[] {R.id.rl_qzone, R.id.rl_tencent}) {
			UserSteps.click(login, id);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		}
		assertFalse(login.isFinishing());
		assertNull(new UserModel(login).getLocalUserInfo());
	}

	@Test
	public void bindingFromTheUserCenterSignsAPlatformInAndOut() throws Exception {
		Host.startApp();
		Context context = RuntimeEnvironment.getApplication();
		// The login type and a saved user are in place before the main screen is built, so the
		// avatar tap leads to the binding screen.
		context.getSharedPreferences("config_info", 0).edit().putString("login_type", "1").commit();
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId("13912345678");
		user.setType("1");
		new UserModel(context).saveUserInfo(user);
		ShareSDK.setAccount(QQ.NAME, "qq-40001", "QQ小赵", "");
		SlideMenuActivity main = UserSteps.next(SlideMenuActivity.class, new Intent());
		main.findViewById(R.id.user_avatar_rl).performClick();
		SocialAccountBindActivity bind = UserSteps.next(SocialAccountBindActivity.class, shadowOf(main).getNextStartedActivity());
		ListView list = (ListView) bind.findViewById(R.id.social_account_list);
		// Row 0 reads "未绑定" until QQ is bound, then shows the platform's account name.
		assertEquals("QQ：未绑定", list.getAdapter().getItem(0));
		list.performItemClick(null, 0, 0);
		Host.waitFor(() -> "QQ：QQ小赵".equals(list.getAdapter().getItem(0)));
		// Tapping a bound row asks for confirmation; the positive button unbinds it.
		list.performItemClick(null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.waitFor(() -> "QQ：未绑定".equals(list.getAdapter().getItem(0)));
	}

	@Test
	public void weChatCallsBackThroughItsEntryActivity() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ComponentName entry = new ComponentName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		// The component under the package's .wxapi name is an activity-alias whose targetActivity
		// is WXEntryActivity.
		assertEquals(WXEntryActivity.class.getName(), context.getPackageManager().getActivityInfo(entry, 0).targetActivity);
		Intent ask = new Intent().setComponent(entry).putExtra("_wxapi_command_type", 3);
		WXEntryActivity activity = UserSteps.next(WXEntryActivity.class, ask);
		// Command type 3 starts SplashActivity; type 4 with "_wxappextendobject_extInfo" shows
		// that text as a toast.
		assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		UserSteps.next(WXEntryActivity.class, new Intent(ask).putExtra("_wxapi_command_type", 4)
				.putExtra("_wxappextendobject_extInfo", "来自微信的消息"));
		assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
	}
}
