/*
 * Handles the results that UserModel requests post back to the UserCommonUpdatePass screen,
 * choosing the branch by msg.what. A successful password change leads straight into a login with
 * the verification code and the new password. That login's result then finishes the flow. The
 * email-code result switches the send button between its countdown state and its enabled state.
 * The handler reads and changes the activity's package-visible fields directly, so it must be
 * created with that activity and used on its thread.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

class UserCommonUpdatePassHandler extends Handler {

	final UserCommonUpdatePass activity;
	
	UserCommonUpdatePassHandler(UserCommonUpdatePass activity){
		super();
		this.activity = activity;
		
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == UserModel.changePasswordRequest){
			Bundle result = (Bundle)msg.obj;
			if(result != null){
				//获得修改密码结果
				String resultFlag = result.getString("result");
				String message = result.getString("message");
				
				if ("true".equals(resultFlag)) {
					MessageToast.getInstance().show("修改密码成功", BaseActivity.appContext);
					// The progress dialog is left showing here on purpose, because the login
					// result branch below is the one that dismisses it.
					activity.presenter.login(activity.code, activity.confirmPassword, "1");
				} else {
					activity.progressDialog.dismiss();
					if(message != null && !"".equals(message)){
						MessageToast.getInstance().show(message, activity);
					}
				}
			}
		}else if(msg.what == UserModel.emailCodeRequest){
			String resultFlag = (String) msg.obj;
			activity.progressDialog.dismiss();
				if ("true".equals(resultFlag)) {
					// The button is greyed, disabled and given the unclickable background while
					// the static codeTimer shared through UserCommonUpdatePass counts down.
					activity.submitButton.setTextColor(Color.parseColor("#C8CED4"));
					activity.submitButton.setEnabled(false);
					activity.submitButton.setBackgroundResource(R.drawable.user_sendcode_btn_unclickable_selector);
					
					//发送验证码按钮倒计时
					UserCommonUpdatePass.codeTimer.start();
				} else {
					// On failure only the enabled flag is restored; the text colour and background
					// are not touched.
					activity.submitButton.setEnabled(true);
					MessageToast.getInstance().show(activity.getString(R.string.user_gain_code_fail), activity);
				}
		}else if (msg.what == UserModel.loginRequest) {
			activity.progressDialog.dismiss();
			Bundle result = (Bundle) msg.obj;
			//获得登录/注册结果
			String resultFlag = result.getString("result");
			String message = result.getString("message");
			//获得用户信息
			UserInfoEntity userInfo = (UserInfoEntity) result.getSerializable("userInfoEntity");
			if ("true".equals(resultFlag)) {
				//更新本地数据库用户信息
				activity.presenter.saveUserInfo(userInfo);
				UserModel.isLoggedIn = true;
				
				//隐藏软键盘
				UiUtils tool = new UiUtils();
				tool.hideKeyboardFor(activity);
				
				// A non-empty phone string is used as a class name inside this app's package, and
				// that activity is started after login.
				if(activity.phone != null && !"".equals(activity.phone)){
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(activity.getPackageName(),new String(activity.phone)));
					activity.startActivity(intent);
				}
				activity.finish();
				// Each open login or register screen is finished through its static instance, so
				// Back does not return to it.
				if(UserPhoneRegisterOne.instance != null){
					UserPhoneRegisterOne.instance.finish();
				}
				if(UserPhoneLogin.instance != null){
					UserPhoneLogin.instance.finish();
				}
				if(UserCommonLogin.instance != null){
					UserCommonLogin.instance.finish();
				}
				if(UserGroupLogin.instance != null){
					UserGroupLogin.instance.finish();
				}
			} else {
				if(message != null && !"".equals(message)){
					MessageToast.getInstance().show(message, activity);
				}
			}
		}else {
			activity.progressDialog.dismiss();
		}
	}
	
	
}
