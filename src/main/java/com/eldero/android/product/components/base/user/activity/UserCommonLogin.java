/*
 * Account and password login screen whose layout and views are injected by xUtils annotations.
 * setupViews reads where to go after login from the launching intent, setupData prepares the
 * progress dialog and title bar, and setupListeners builds the Handler before binding listeners.
 * The click listeners and text watchers are separate classes that each receive this activity and
 * work on its package-private fields. UserModel is constructed with the same Handler, and
 * UserCommonLoginHandler is built on this activity.
 */
package com.eldero.android.product.components.base.user.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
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
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 通用用户登录界面
 */
@ContentView(R.layout.user_common_login)
public class UserCommonLogin extends BaseActivity {

    /**
     * Assigned in onResume, so it points at the most recently resumed login screen; this class
     * never resets it.
     */
    public static UserCommonLogin instance = null;
    @ViewInject(R.id.user_login_account)
    EditTextWithDelete accountInput;
    @ViewInject(R.id.user_login_password)
    EditTextWithDelete passwordInput;
    @ViewInject(R.id.user_login_btn)
    Button loginButton;
    @ViewInject(R.id.user_register_btn)
    private Button registerButton;
    @ViewInject(R.id.user_updatepass_txt)
    private TextView updatePassText;
    /**
     * Created in bindListeners with messageHandler and stays null until setupListeners has run.
     */
    UserModel presenter;
    /**
     * Filled from the "tragetName" extra; senders must use that exact key spelling.
     */
    String targetName;
    /**
     * Filled from the "tragetBundle" extra; null when the intent carries none.
     */
    Bundle targetBundle;
    /**
     * Starts as an empty entity, so code reading it before any result arrives gets a non-null
     * object.
     */
    UserInfoEntity userInfo = new UserInfoEntity();
    //返回按钮
    @ViewInject(R.id.top_back_rl)
    public RelativeLayout backLayout;
    //返回箭头
    @ViewInject(R.id.top_arrow_back_img)
    public ImageView backImage;
    //标题栏文本
    @ViewInject(R.id.top_title_txt)
    public TextView titleText;
    //进度条对话框
    public ProgressDialog progressDialog;
    //消息管理
    public Handler messageHandler;
    /**
     * Both flags start false and this class never changes them; they are package-private, so
     * classes in this package can read and set them.
     */
    boolean loginPending = false;
    boolean registerPending = false;
    //点击登录
    public View.OnClickListener loginClickListener = new CommonLoginEmailSubmitListener(this);
    //点击注册
    public View.OnClickListener registerClickListener = new CommonLoginRegisterListener(this);
    //点击忘记密码
    public View.OnClickListener updatePassClickListener = new CommonLoginUpdatePassListener(this);
    //账号输入框监视
    public TextWatcher accountWatcher = new CommonLoginEmailWatcher(this);
    //密码输入框监视
    public TextWatcher passwordWatcher = new CommonLoginPasswordWatcher(this);

    /**
     * The static reference is updated before the base class's own resume handling.
     */
    @Override
    protected void onResume() {
        instance = this;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing every queued message and callback with a null token stops pending results from
        // reaching a destroyed screen. This assumes setupListeners ran, because messageHandler is
        // only created there.
        super.onDestroy();
        //删除Handler中的所有消息、以及所有的Message、Runnable
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 读取跳转目标参数
     */
    @Override
    public void setupViews() {
        // When an extra is missing, the target fields stay null.
        Intent intent = getIntent();
        if (intent != null) {
            targetName = intent.getStringExtra("tragetName");
            targetBundle = intent.getBundleExtra("tragetBundle");
        }
        // The target fields are assigned before the base implementation runs.
        super.setupViews();
    }

    /**
     * 初始化界面
     */
    @Override
    public void setupData() {
        // Built once per screen with the please_wait text; this class only creates it and never
        // shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        backImage.setVisibility(View.VISIBLE);
        titleText.setText(R.string.user_login_title);
        super.setupData();
    }

    /*
     * 设置监听
     */
    @Override
    public void setupListeners() {
        // The Handler must exist first, because bindListeners passes messageHandler into
        // UserModel; in the opposite order the model would receive null.
        initHandler();
        bindListeners();
        super.setupListeners();
    }

    /*
     * Handler初始化
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {
        messageHandler = new UserCommonLoginHandler(this);
    }

    /**
     * 事件监听注册
     */
    private void bindListeners() {
        // The model gets this activity and its Handler, so its results can come back on the
        // activity's message queue.
        presenter = new UserModel(this, messageHandler);
        //点击登录
        loginButton.setOnClickListener(loginClickListener);
        //点击注册
        registerButton.setOnClickListener(registerClickListener);
        //点击忘记密码
        updatePassText.setOnClickListener(updatePassClickListener);
        //点击返回按钮
        backLayout.setOnClickListener(new CommonLoginBackListener(this));
        // Watchers are attached last, after the click listeners, so edits to either field reach
        // the shared watcher objects.
        accountInput.addTextChangedListener(accountWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
    }

}
