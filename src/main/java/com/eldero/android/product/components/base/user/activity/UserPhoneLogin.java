/*
 * Phone-number login screen. onCreate sets the layout, records the static instance, reads the
 * target extras, binds views, then creates the Handler and the presenter and attaches the
 * listeners. The listener and watcher classes receive this activity. The static accessors give
 * same-package callbacks the password field and presenter, and let them replace userInfo. Results
 * from UserModel come back through UserPhoneLoginHandler on messageHandler.
 */
package com.eldero.android.product.components.base.user.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.EditTextWithDelete;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

/**
 * 手机号登录界面
 */
public class UserPhoneLogin extends BaseActivity {

    /**
     * Assigned in onCreate and never cleared here.
     */
    public static UserPhoneLogin instance = null;
    /**
     * These fields are package-private, so classes in this package can use them directly without
     * the accessors.
     */
    EditTextWithDelete accountInput;
    Button loginButton;
    String targetName;
    Bundle targetBundle;
    //返回按钮
    public RelativeLayout backLayout;
    //返回箭头
    public ImageView backImage;
    //标题栏文本
    public TextView titleText;
    //进度条对话框
    public ProgressDialog progressDialog;
    //消息管理
    public Handler messageHandler;
    //用户输入的密码
    private EditTextWithDelete passwordInput;
    //注册文本按钮
    private TextView registerTextView;
    //忘记密码文本按钮
    private TextView updatePassText;
    /**
     * Private and reached from outside only through presenterOf; it is null until bindListeners
     * runs.
     */
    private UserModel presenter;
    /**
     * Starts as an empty entity and is replaced only through setUserInfoOf.
     */
    private UserInfoEntity userInfo = new UserInfoEntity();
    /**
     * Both flags start false and this class never changes them.
     */
    boolean loginPending = false;
    boolean registerPending = false;
    //登录按钮点击
    public View.OnClickListener loginClickListener = new UserPhoneLoginSecondClickListener(this);
    //注册文本按钮点击
    public View.OnClickListener registerClickListener = new RegisterOneClickListener(this);
    //忘记密码按钮点击
    public View.OnClickListener updatePassClickListener = new NextStepClickListener(this);
    //账号输入框监视
    public TextWatcher accountWatcher = new PhoneInputWatcher(this);
    //密码输入框监视
    public TextWatcher passwordWatcher = new CodeInputWatcher(this);

    // 供同包的回调类访问私有字段
    static EditTextWithDelete passwordInputOf(UserPhoneLogin activity) {
        return activity.passwordInput;
    }

    static UserModel presenterOf(UserPhoneLogin activity) {
        return activity.presenter;
    }

    /**
     * Returns the entity it stored, so a caller can assign and use it in one expression.
     */
    static UserInfoEntity setUserInfoOf(UserPhoneLogin activity, UserInfoEntity userInfo) {
        activity.userInfo = userInfo;
        return userInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before bindViews so findViewById can find the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_phone_login);
        instance = this;
        setupViews();
        bindViews();
        // The Handler is created before bindListeners, which hands it to UserModel.
        initHandler();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued messages and callbacks so results that arrive late skip the destroyed
        // screen.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 读取跳转目标参数
     */
    @Override
    public void setupViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave the targets null.
            targetName = intent.getStringExtra("tragetName");
            targetBundle = intent.getBundleExtra("tragetBundle");
            Log.i("fpp123", "tragetName" + targetName + "tragetBundle" + targetBundle);
        }
    }

    private void bindViews() {
        backLayout = (RelativeLayout) findViewById(R.id.top_back_rl);
        backImage = (ImageView) findViewById(R.id.top_arrow_back_img);
        titleText = (TextView) findViewById(R.id.top_title_txt);
        accountInput = (EditTextWithDelete) findViewById(R.id.user_login_account);
        passwordInput = (EditTextWithDelete) findViewById(R.id.user_login_password);
        loginButton = (Button) findViewById(R.id.user_login_btn);
        registerTextView = (TextView) findViewById(R.id.user_register_txt);
        updatePassText = (TextView) findViewById(R.id.user_updatepass_txt);
        // The dialog is created here but never shown by this class.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        titleText.setText(R.string.user_login_title);
        backImage.setVisibility(View.VISIBLE);
    }

    /*
     * Handler初始化
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {
        messageHandler = new UserPhoneLoginHandler(this);
    }

    /**
     * 事件监听注册
     */
    private void bindListeners() {
        // The model reports results through messageHandler.
        presenter = new UserModel(this, messageHandler);
        //点击登录
        loginButton.setOnClickListener(loginClickListener);
        //点击注册
        registerTextView.setOnClickListener(registerClickListener);
        //点击忘记密码
        updatePassText.setOnClickListener(updatePassClickListener);
        //点击返回按钮
        backLayout.setOnClickListener(new UserPhoneLoginClickListener(this));
        accountInput.addTextChangedListener(accountWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
    }

}
