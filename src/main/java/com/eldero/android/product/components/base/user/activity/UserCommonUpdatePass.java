/*
 * Password-reset screen driven by phone number and verification code. onCreate sets the layout,
 * records the static instance, reads the extras, binds views, then creates the Handler and binds
 * the presenter, the 60-second resend timer and the listeners. The view with id sendcode_btn is
 * held in submitButton and receives codeClickListener, while the view with id user_register_submit
 * is held in codeButton and receives submitClickListener. CodeCountDownTimer rewrites
 * submitButton's label every second and restores its look when the countdown ends.
 */
package com.eldero.android.product.components.base.user.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.EditTextWithDelete;

public class UserCommonUpdatePass extends BaseActivity {

    /**
     * Assigned in onCreate; this class never clears it.
     */
    public static UserCommonUpdatePass instance = null;
    /**
     * Static, so only one timer exists at a time. Each bindListeners replaces it with a new timer
     * tied to the newest screen, and this class never calls start on it.
     */
    public static CodeCountDownTimer codeTimer;
    //返回按钮
    public RelativeLayout backLayout;
    //返回箭头
    public ImageView backImage;
    //标题栏文本
    public TextView titleText;
    //手机号
    public EditTextWithDelete phoneInput;
    //验证码
    public EditTextWithDelete codeInput;
    //提交按钮
    public Button submitButton;
    // 发送验证码按钮
    public Button codeButton;
    //进度条对话框
    public ProgressDialog progressDialog;
    //消息管理
    public Handler messageHandler;
    /**
     * Null until bindListeners assigns it, unlike the other screens, which build their listeners
     * during field initialisation.
     */
    public View.OnClickListener submitClickListener;
    public View.OnClickListener codeClickListener;
    //新密码输入框监视
    public TextWatcher passwordWatcher;
    //确认密码输入框监视
    public TextWatcher confirmWatcher;
    /**
     * Built in bindListeners with messageHandler.
     */
    com.eldero.android.product.components.base.user.model.UserModel presenter;
    private TextView codeText;
    /**
     * phone comes from the "tragetName" extra and code from the "loginid" extra.
     */
    String phone;
    String code;
    String newPassword;
    String confirmPassword;
    /**
     * Both flags start false and this class never changes them.
     */
    boolean codeSent;
    boolean codeCountingDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before bindViews so findViewById can find the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_phone_update_pass);
        instance = this;
        setupViews();
        bindViews();
        initHandler();
        bindListeners();
    }

    private void bindViews() {
        backLayout = (RelativeLayout) findViewById(R.id.top_back_rl);
        backImage = (ImageView) findViewById(R.id.top_arrow_back_img);
        titleText = (TextView) findViewById(R.id.top_title_txt);
        // phoneInput is the view with id user_register_code, and codeInput is the view with id
        // user_register_password.
        phoneInput = (EditTextWithDelete) findViewById(R.id.user_register_code);
        codeInput = (EditTextWithDelete) findViewById(R.id.user_register_password);
        submitButton = (Button) findViewById(R.id.sendcode_btn);
        codeButton = (Button) findViewById(R.id.user_register_submit);
        // The dialog is created here; this class never shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        titleText.setText(R.string.user_phone_updatepass);
        backImage.setVisibility(View.VISIBLE);
    }

    /**
     * 读取跳转目标和邮箱账号
     */
    @Override
    public void setupViews() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave phone and code null.
            phone = intent.getStringExtra("tragetName");
            code = intent.getStringExtra("loginid");
        }
    }

    /*
     * Handler初始化
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {
        // Must run before bindListeners, which passes messageHandler into UserModel.
        messageHandler = new UserCommonUpdatePassHandler(this);
    }

    /**
     * 事件监听注册
     */
    public void bindListeners() {
        presenter = new com.eldero.android.product.components.base.user.model.UserModel(this, messageHandler);
        // Counts 60,000 ms in 1,000 ms steps, so onTick fires about once a second until onFinish.
        codeTimer = new CodeCountDownTimer(60000, 1000);// 验证码计时，发送成功后开始
        submitClickListener = new UserCommonUpdatePassSubmitListener(this);
        codeClickListener = new UserCommonUpdatePassSendCodeListener(this);
        passwordWatcher = new UserCommonUpdatePassTextWatcher(this);
        confirmWatcher = new UserCommonUpdatePassCodeWatcher(this);
        backLayout.setOnClickListener(new UserCommonUpdatePassBackListener(this));
        // The code listener goes on submitButton (sendcode_btn), and that is the same button the
        // timer relabels.
        submitButton.setOnClickListener(codeClickListener);
        codeButton.setOnClickListener(submitClickListener);
        // phoneInput gets confirmWatcher and codeInput gets passwordWatcher.
        phoneInput.addTextChangedListener(confirmWatcher);
        codeInput.addTextChangedListener(passwordWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages and callbacks so late results do not reach the destroyed screen;
        // the timer is not cancelled here.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 验证码倒计时
     */
    class CodeCountDownTimer extends CountDownTimer {

        static {
            fixHelper.fixfunc(new int[]{675, 676, 677});
            if (Build.VERSION.SDK_INT <= 0) {
                Exists2.class.toString();
            }
        }

        /**
         * Parameters are passed straight to CountDownTimer: total length and tick interval in
         * milliseconds.
         */
        public CodeCountDownTimer(long millisInFuture,
                                  long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Uses the enclosing activity's submitButton, so the timer holds a reference to that
         * activity.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows as "59 秒后重发".
            submitButton.setText((millisUntilFinished / 1000) + " 秒后重发");
        }

        @Override
        public void onFinish() {
            // Reloads the text colour state list from an XML drawable resource.
            XmlResourceParser parser = getResources().getXml(R.drawable.user_sendcode_text_selector);
            try {
                // A parse failure is only printed, and the label, enabled state and background
                // below are still restored.
                ColorStateList csl = ColorStateList.createFromXml(getResources(), parser);
                submitButton.setTextColor(csl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Restores the resend label and re-enables the button so another code can be
            // requested.
            submitButton.setText(R.string.user_phone_register_regain_code);
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.user_sendcode_btn_selector);
        }
    }

    static {
        fixHelper.fixfunc(new int[]{901, 902, 903, 904, 905, 906, 907});
        if (Build.VERSION.SDK_INT <= 0) {
            Exists2.class.toString();
        }
    }

}
