/*
 * Logs the user in with a third-party account through ShareSDK. Each platform button calls
 * authorizeThirdParty with a platform name and a login type code; that method reuses a valid
 * authorization or asks the platform for the user's profile. The user id, plus name and avatar
 * when a profile was fetched, goes to UserModel.platformLogin, and replies are handled in
 * dispatchMessage. A successful platform login saves the user, opens the requested target activity
 * and finishes this screen. Views and click methods are bound with xUtils annotations, and the
 * click methods rely on userModel and loadingDialog, which setupViews creates.
 */
package com.eldero.android.product.components.base.user.activity;

import java.util.HashMap;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.user_social_login)
public class UserSocialLogin extends BaseActivity {

	@ViewInject(R.id.top_arrow_back_img)
	private ImageView backArrow;
	@ViewInject(R.id.top_title_txt)
	public TextView titleText;
	private MaterialDialog loadingDialog;

	private UserModel userModel = null;
	private String platformName;
	private String loginType;
	private Bundle extras;
	UserInfoEntity userInfo;
	private Platform platform;

	@Override
	public void setupViews() {
		titleText.setText(getResources().getString(R.string.social_login));
		backArrow.setVisibility(View.VISIBLE);
		// UserModel receives the inherited handler for its replies.
		userModel = new UserModel(this, handler);
		// Indeterminate and not cancelable, so the user cannot dismiss it while a login is
		// pending.
		loadingDialog = new MaterialDialog.Builder(this).progress(true, 0)
				.cancelable(false).build();
	}

	@Override
	protected void onDestroy() {
		// Stops ShareSDK before the activity itself is torn down.
		ShareSDK.stopSDK();
		super.onDestroy();
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Hidden for every message, whatever its type.
		loadingDialog.hide();
		// A plain loginRequest reply shows the message, hides the keyboard on success and closes
		// the screen whether or not login succeeded; it does not save the user.
		if (msg.what == UserModel.loginRequest) {
			Bundle data = (Bundle) msg.obj;
			String result = data.getString("result");
			String REQUEST_MESSAGE = data.getString("message");
			userInfo = (UserInfoEntity) data
					.getSerializable("userInfoEntity");
			if (REQUEST_MESSAGE != null && !"".equals(REQUEST_MESSAGE)) {
				MessageToast.getInstance().show(REQUEST_MESSAGE, appContext);
			}
			if ("true".equals(result)) {
				new UiUtils().hideKeyboardFor(this);
			}
			finish();
		} else if (msg.what == UserModel.platformLoginRequest) {
			Bundle data = (Bundle) msg.obj;
			String result = data.getString("result");
			String REQUEST_MESSAGE = data.getString("message");
			userInfo = (UserInfoEntity) data
					.getSerializable("userInfoEntity");
			if (REQUEST_MESSAGE != null && !"".equals(REQUEST_MESSAGE)) {
				MessageToast.getInstance().show(REQUEST_MESSAGE, appContext);
			}
			// A failure leaves the screen open with only the toast, so the user can pick another
			// platform.
			if ("true".equals(result)) {
				userModel.saveUserInfo(userInfo);
				new UiUtils().hideKeyboardFor(this);
				extras = getIntent().getExtras();
				// The target comes from this activity's own launch extras; without a "tragetName"
				// string no follow-up screen opens.
				if (extras != null && extras.getString("tragetName") != null) {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(getPackageName(), extras.getString("tragetName")));
					intent.putExtra("tragetBundle", extras.getBundle("tragetBundle"));
					startActivity(intent);
				}
				finish();
			}
		}

	}

	@Override
	public void setupData() {
	}

	@OnClick(R.id.rl_qzone)
	public void qqClick(View view) {
		// The second argument is the login type stored on UserInfoEntity: 2 for QZone, 3 for
		// SinaWeibo, 4 for TencentWeibo and 5 for Wechat; phone registration uses "1".
		authorizeThirdParty(QZone.NAME, "2");
	}

	@OnClick(R.id.rl_sina)
	public void sinaClick(View view) {
		authorizeThirdParty(SinaWeibo.NAME, "3");
	}

	@OnClick(R.id.rl_tencent)
	public void tencentClick(View view) {
		authorizeThirdParty(TencentWeibo.NAME, "4");
	}

	@OnClick(R.id.rl_wechat)
	public void wechatClick(View view) {
		authorizeThirdParty(Wechat.NAME, "5");
	}

	/**
	 * Stores loginType for ActionListener, which builds its entity later in a callback. The dialog
	 * shown here is closed by dispatchMessage, onError or onCancel.
	 */
	private void authorizeThirdParty(String platFormName, String loginType) {
		this.loginType = loginType;
		loadingDialog.show();
		platform = ShareSDK.getPlatform(this, platFormName);
		// An invalid authorization is removed, so the platform starts a fresh one.
		if (!platform.isAuthValid()) {
			platform.removeAccount();
		}

		// Set before showUser, so the profile result is delivered to ActionListener.
		platform.setPlatformActionListener(new ActionListener());
		// With a valid authorization and a known user id, login goes straight to UserModel without
		// asking the platform again; a null id falls through to showUser.
		if (platform.isAuthValid()) {
			String userId = platform.getDb().getUserId();
			if (userId != null) {
				UserInfoEntity userInfoEntity = new UserInfoEntity();
				userInfoEntity.setType(loginType);
				userInfoEntity.setUserId(userId);
				userInfoEntity.setPhone("");
				userInfoEntity.setPassword("");
				userModel.platformLogin(userInfoEntity);
				return;
			}
		}
		// Reached when there is no valid authorization or no stored user id; the result is
		// delivered to ActionListener.onComplete.
		platform.showUser(null);
	}

	@OnClick(R.id.rl_return)
	public void backClick(View view) {
		finish();
	}

	class ActionListener implements PlatformActionListener {

		@Override
		public void onComplete(Platform plat, int action,
				HashMap<String, Object> res) {
			// Only the user-info action triggers a login; any other completed action is ignored
			// and leaves the dialog showing.
			if (action == Platform.ACTION_USER_INFOR) {
				UserInfoEntity userInfoEntity = new UserInfoEntity();
				userInfoEntity.setType(loginType);
				userInfoEntity.setUserId(plat.getDb().getUserId());
				// The nickname and icon are read from the platform's stored record; phone and
				// password are sent empty, as in the reused-authorization path.
				userInfoEntity.setUserName(plat.getDb().get("nickname"));
				userInfoEntity.setHeadUrl(plat.getDb().getUserIcon());
				userInfoEntity.setPhone("");
				userInfoEntity.setPassword("");
				userModel.platformLogin(userInfoEntity);
			}
		}

		@Override
		public void onError(Platform plat, int action, Throwable t) {
			// Closes the dialog without a toast, so a failed authorization shows no message.
			loadingDialog.dismiss();
		}

		@Override
		public void onCancel(Platform plat, int action) {
			// A cancelled authorization likewise closes the dialog silently and sends nothing to
			// UserModel.
			loadingDialog.dismiss();
		}

	}

}
