/*
 * First phone registration step, which collects a phone number before a code is sent. When the
 * launching intent carries "accountnum", as UserGroupLogin's forgot-password path does, the number
 * is pre-filled and made read-only, and the title changes. Without it, PhoneLengthWatcher watches
 * the field instead. The phone-field setup in bindViews and bindListeners repeats the same
 * accountNum test and must stay consistent.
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
import com.eldero.android.product.components.base.user.model.UserModel;

/**
 * 用户注册第一步，获取验证码
 */
public class UserPhoneRegisterOne extends BaseActivity {

    /**
     * Assigned in onCreate and never cleared here.
     */
    public static UserPhoneRegisterOne instance = null;
    //返回按钮
    public RelativeLayout backLayout;
    //返回箭头
    public ImageView backImage;
    //标题栏文本
    public TextView titleText;
    //手机号输入框
    public EditTextWithDelete phoneInput;
    //发送验证码按钮
    public Button sendCodeButton;
    /**
     * Starts empty and this class never updates it.
     */
    String phoneText = "";
    //进度条对话框
    public ProgressDialog progressDialog;
    //消息管理
    public Handler messageHandler;
    /**
     * Attached only when no number was pre-filled.
     */
    public TextWatcher phoneWatcher = new PhoneLengthWatcher(this);
    public View.OnClickListener sendCodeClickListener = new SendCodeClickListener(this);
    UserModel presenter;
    String targetName;
    String accountNum;
    Bundle targetBundle;

    /**
     * setupViews must run before bindViews, because bindViews reads accountNum.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_phone_register_writephone);
        instance = this;
        setupViews();
        bindViews();
        initHandler();
        bindListeners();
    }

    /**
     * 读取跳转目标参数和预填的手机号
     */
    @Override
    public void setupViews() {
        Intent intent = getIntent();
        if (intent != null) {
            targetName = intent.getStringExtra("tragetName");
            // A null or empty value selects the normal registration layout of the screen.
            accountNum = intent.getStringExtra("accountnum");
            targetBundle = intent.getBundleExtra("tragetBundle");
        }
    }

    /**
     * 布局控件初始化
     */
    private void bindViews() {
        backLayout = (RelativeLayout) findViewById(R.id.top_back_rl);
        backImage = (ImageView) findViewById(R.id.top_arrow_back_img);
        titleText = (TextView) findViewById(R.id.top_title_txt);
        phoneInput = (EditTextWithDelete) findViewById(R.id.user_register_phone);
        sendCodeButton = (Button) findViewById(R.id.user_sendcode_btn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // setKeyListener(null) stops keyboard input, so the pre-filled number cannot be edited.
        if (!"".equals(accountNum) && accountNum != null) {
            titleText.setText("获 取");
            phoneInput.setText(accountNum);
            phoneInput.setKeyListener(null);
        } else {
            titleText.setText(getString(R.string.user_register_title));
        }
        backImage.setVisibility(View.VISIBLE);
    }

    /*
     * Handler初始化
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {
        // Must exist before bindListeners builds UserModel with it.
        messageHandler = new RegisterOneHandler(this);
    }

    /**
     * 事件监听注册
     */
    private void bindListeners() {
        presenter = new UserModel(this, messageHandler);
        backLayout.setOnClickListener(new BackPressClickListener(this));
        // Uses the same test as bindViews, so the watcher is attached only when the field was left
        // editable.
        if ("".equals(accountNum) || accountNum == null) {
            phoneInput.addTextChangedListener(phoneWatcher);
        } else {
            // Only an 11-character pre-filled number disables the field, removes its compound
            // drawables and enables the send button. A pre-filled number of any other length gets
            // neither this nor the watcher.
            if (phoneInput.length() == 11) {
                phoneInput.setFocusable(false);
                phoneInput.setEnabled(false);
                phoneInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                sendCodeButton.setBackgroundResource(R.drawable.general_btn_selector);
                sendCodeButton.setEnabled(true);
            }
        }
        // The click listener is attached in both cases.
        sendCodeButton.setOnClickListener(sendCodeClickListener);
    }

}
