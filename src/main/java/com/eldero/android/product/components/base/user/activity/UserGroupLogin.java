/*
 * Runs the sign-in screen, which accepts a phone account and password or an authorization from a
 * third-party platform through ShareSDK, and hands each request to a UserModel presenter. The
 * presenter replies through the activity handler, and dispatchMessage routes each reply by its
 * what code. A reply starts registration, or on success saves the user, marks the session logged
 * in, optionally opens a target activity named in the launching intent, and finishes. setupViews
 * must read the intent extras before setupData builds the dialog and presenter, because the click
 * handlers and reply handling use all of them. Static accessors let helper classes in the same
 * package read and change private state.
 */
package com.eldero.android.product.components.base.user.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.EditTextWithDelete;
import com.eldero.android.platform.mydefinedview.MessageToast;
import com.eldero.android.platform.util.InputValidator;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.platform.widget.materialdialogs.MaterialDialog;
import com.eldero.android.platform.widget.materialdialogs.Theme;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 登录界面，支持账号登录和第三方登录
 */
@ContentView(R.layout.user_group_login)
public class UserGroupLogin extends BaseActivity {

    /**
     * Assigned in setupViews to the activity being set up, so each later setup overwrites it.
     */
    public static UserGroupLogin instance = null;
    //账号登录、注册、忘记密码时置为true，第三方授权时置为false
    public static boolean loginFromThirdParty = false;
    //标题栏
    @ViewInject(R.id.top_text)
    public TextView titleText;
    //返回箭头
    @ViewInject(R.id.top_arrow_back_img)
    private ImageView backImage;
    //用户输入的账号
    @ViewInject(R.id.user_login_account)
    private EditTextWithDelete accountInput;
    //用户输入的密码
    @ViewInject(R.id.user_login_password)
    private EditTextWithDelete passwordInput;
    /**
     * Read in setupViews from the "tragetName" and "tragetBundle" extras. Both are forwarded to
     * the register screen and used after a successful reply to launch the target.
     */
    private String targetName;
    private Bundle targetBundle;
    //第三方平台
    private Platform platform;
    //登录按钮
    @ViewInject(R.id.user_login_btn)
    private Button loginButton;
    /**
     * Read and written only through the static accessors below.
     */
    private boolean accountPending = false;
    private boolean passwordPending = false;

    /**
     * Built in setupData. Every reply other than what 0 dismisses it.
     */
    private MaterialDialog progressDialog;
    /**
     * Replaced by the entity carried in a login reply. A what-0 message registers whatever it
     * holds at that moment, and userInfoOf lets helper classes fill it first.
     */
    private UserInfoEntity userInfo = new UserInfoEntity();
    /**
     * Created in setupData with the activity handler, so its replies arrive in dispatchMessage.
     */
    private UserModel presenter;
    /**
     * Built with this activity at construction and attached to the inputs in setupData.
     */
    public TextWatcher accountWatcher = new UserGroupLoginTextWatcher(this);
    public TextWatcher passwordWatcher = new UserGroupLoginSecondTextWatcher(this);

    // 供同包的回调类访问私有字段
    static boolean accountPendingOf(UserGroupLogin activity) {
        return activity.accountPending;
    }

    /**
     * Returns the stored value so a caller can set the flag and test it in one expression.
     */
    static boolean setAccountPendingOf(UserGroupLogin activity, boolean pending) {
        activity.accountPending = pending;
        return pending;
    }

    static boolean passwordPendingOf(UserGroupLogin activity) {
        return activity.passwordPending;
    }

    static boolean setPasswordPendingOf(UserGroupLogin activity, boolean pending) {
        activity.passwordPending = pending;
        return pending;
    }

    static Button loginButtonOf(UserGroupLogin activity) {
        return activity.loginButton;
    }

    static UserInfoEntity userInfoOf(UserGroupLogin activity) {
        return activity.userInfo;
    }

    //账号登录
    @OnClick(2131624928)
    public void userLoginClick(View view) {
        // Neither field is checked here. Empty text goes straight to the presenter with login type
        // "1".
        String account = accountInput.getText().toString();
        String password = passwordInput.getText().toString();
        progressDialog.show();
        // Account actions set this flag to true, and authorizeThirdParty sets it to false.
        loginFromThirdParty = true;
        presenter.login(account, password, "1");
    }

    //进行注册按钮
    @OnClick(R.id.user_register_btn)
    public void registerClick(View view){
        loginFromThirdParty = true;
        new UiUtils().hideKeyboardFor(this);
        Intent intent = new Intent(UserGroupLogin.this, UserPhoneRegisterOne.class);
        // Uses the same keys that setupViews reads, so the target survives a trip through
        // registration.
        intent.putExtra("tragetName", targetName);
        intent.putExtra("tragetBundle", targetBundle);
        startActivity(intent);
    }

    //忘记密码
    @OnClick(2131624954)
    public void upPassClick(View v) {
        loginFromThirdParty = true;
        String account = accountInput.getText().toString();
        // Checks run in order: empty input, then a length other than 11, then isMobileNumber. For
        // example, "1380013800" has 10 characters and gets the length toast. Only a valid
        // 11-character number opens the next screen with "accountnum" filled in.
        if (!"".equals(account) && account != null) {
            if (account.length() != 11) {
                MessageToast.getInstance().show("手机号长度应为11位！", appContext);
            } else if (InputValidator.isMobileNumber(account)) {
                Intent intent = new Intent(this, UserPhoneRegisterOne.class);
                intent.putExtra("tragetName", targetName);
                intent.putExtra("tragetBundle", targetBundle);
                intent.putExtra("accountnum", account);
                startActivity(intent);
            } else {
                MessageToast.getInstance().show(getString(R.string.user_phone_error), this);
            }
        } else {
            MessageToast.getInstance().show("请输入手机号！", appContext);
        }
    }

    @OnClick(2131624951)
    public void sinaClick(View v) {
        new UiUtils().hideKeyboardFor(this);
        // The login type string is passed unchanged to ThirdPartyLoginListener.
        authorizeThirdParty(SinaWeibo.NAME, "3");
    }

    @OnClick(2131624946)
    public void wechatClick(View v) {
        new UiUtils().hideKeyboardFor(this);
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so the catch
            // below handles the usual missing case with the same toast.
            if (getPackageManager().getPackageInfo("com.tencent.mm", 0) == null) {
                MessageToast.getInstance().show("您当前手机暂无安装微信客户端！", this);
            } else {
                authorizeThirdParty(Wechat.NAME, "5");
                Log.i("fpp123", "wechat");
            }
        } catch (Exception e) {
            MessageToast.getInstance().show("您当前手机暂无安装微信客户端！", this);
        }
    }


    /**
     * 第三方平台授权登录
     */
    private void authorizeThirdParty(String name, String loginType) {
        // Marks the flow as third-party before any authorization result can arrive.
        loginFromThirdParty = false;
        platform = ShareSDK.getPlatform(this, name);
        // Asks ShareSDK to clear cookies during authorization only when this platform already
        // holds a valid authorization.
        if (platform.isValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
        }
        platform.SSOSetting(false);
        // authorize returns before the user finishes, and the outcome reaches the listener
        // together with this activity and the login type.
        platform.setPlatformActionListener(new ThirdPartyLoginListener(this, loginType));
        platform.authorize();
    }

    //返回按钮
    @OnClick(R.id.top_back_rl)
    public void backClick(View v){
        new UiUtils().hideKeyboardFor(this);
        onBackPressed();
    }

    /**
     * 读取跳转目标参数
     */
    @Override
    public void setupViews() {
        instance = this;
        Intent intent = getIntent();
        if (intent != null) {
            targetName = intent.getStringExtra("tragetName");
            targetBundle = intent.getBundleExtra("tragetBundle");
        }
        // Logs the target values read from the intent.
        Log.i("fpp123", "2tragetName" + targetName + "2tragetBundle" + targetBundle);
        // The base setup runs only after the target extras are stored.
        super.setupViews();
    }

    /**
     * 初始化界面
     */
    @Override
    public void setupData() {
        titleText.setText(R.string.user_login_title);
        backImage.setVisibility(View.VISIBLE);
        accountInput.addTextChangedListener(accountWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        //初始化progressDialog
        progressDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .content(R.string.please_wait)
                .progress(true, 0).cancelable(false)
                .build();
        // dispatchMessage uses both the dialog and the presenter, so both exist before any request
        // is sent.
        presenter = new UserModel(this, handler);
        super.setupData();
    }

    @OnClick(2131624949)
    public void qqClick(View view) {
        new UiUtils().hideKeyboardFor(this);
        authorizeThirdParty(QQ.NAME, "2");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so none reaches this activity's dialog or presenter after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 处理消息
     *
     * @param msg Handler中传递的消息
     */
    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
        // What 0 does not come from a finished request. It starts registration with the current
        // userInfo and keeps the progress dialog showing.
        if (msg.what == 0) {
            progressDialog.show();
            presenter.register(userInfo);
        } else if (msg.what == UserModel.loginRequest) {
            progressDialog.dismiss();
            // A login reply carries the keys "result", "message" and "userInfoEntity". userInfo is
            // replaced even when the login fails.
            Bundle bundle = (Bundle) msg.obj;
            String result = bundle.getString("result");
            String message = bundle.getString("message");
            userInfo = (UserInfoEntity) bundle.getSerializable("userInfoEntity");
            if (message != null && !"".equals(message)) {
                MessageToast.getInstance().show(message, UserGroupLogin.this);
            }
            // Only the exact string "true" counts as success. Any other result leaves the screen
            // open after showing the message.
            if ("true".equals(result)) {
                presenter.saveUserInfo(userInfo);
                UserModel.isLoggedIn = true;
                new UiUtils().hideKeyboardFor(this);
                Log.i("fpp123","logintragetName"+targetName);
                if (targetName != null && !"".equals(targetName)) {
                    Intent intent = new Intent();
                    // targetName is used as a class name inside this app's package. The new
                    // activity gets targetBundle under the "tragetBundle" key.
                    intent.setComponent(new ComponentName(getPackageName(), new String(targetName)));
                    intent.putExtra("tragetBundle", targetBundle);
                    startActivity(intent);
                }
                // Finishes after any successful login, whether or not a target was launched.
                finish();
            }
        } else {
            // Every other code dismisses the dialog, but only registerRequest is handled further.
            // A null bundle is ignored.
            progressDialog.dismiss();
            if (msg.what == UserModel.registerRequest) {
                Bundle bundle = (Bundle) msg.obj;
                if (bundle != null) {
                    String result = bundle.getString("result");
                    String message = bundle.getString("message");
                    if (message != null && !"".equals(message)) {
                        MessageToast.getInstance().show(message, UserGroupLogin.this);
                    }
                    if ("true".equals(result)) {
                        UserModel.isLoggedIn = true;
                        // This reply carries no entity, so the userInfo held before registration
                        // is the one saved.
                        presenter.saveUserInfo(userInfo);
                        if (targetName != null && !"".equals(targetName)) {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(getPackageName(), targetName));
                            intent.putExtra("tragetBundle", targetBundle);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // A failed registration removes the account from the platform chosen in
                        // authorizeThirdParty when its authorization is still valid.
                        if (platform.isValid()) {
                            platform.removeAccount();
                        }
                    }
                }
            }
        }
    }


}
