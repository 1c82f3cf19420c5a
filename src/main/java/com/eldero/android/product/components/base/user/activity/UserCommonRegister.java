/*
 * Registration screen with email, password, confirmation and nickname fields. Unlike the
 * annotation-driven screens, onCreate sets the layout itself and then runs setupViews, bindViews,
 * initHandler and bindListeners in that order. The watchers, the submit listener and
 * CommonRegisterHandler each receive this activity and work on its package-private text and
 * validity fields. isEmailValid checks email format with a regular expression.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用用户注册界面，填写邮箱、密码和昵称
 */
public class UserCommonRegister extends BaseActivity {

    //邮箱输入框
    public EditTextWithDelete emailInput;
    //密码输入框
    public EditTextWithDelete passwordInput;
    //确认密码输入框
    public EditTextWithDelete confirmPasswordInput;
    //昵称输入框
    public EditTextWithDelete nicknameInput;
    //注册提交按钮
    public Button submitButton;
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
    /**
     * Created during field initialisation, before any view is bound, so it can only use the
     * activity's views inside its callbacks.
     */
    public View.OnClickListener submitClickListener = new CommonRegisterSubmitListener(this);
    //邮箱输入框监视
    public TextWatcher emailWatcher = new CommonRegisterEmailWatcher(this);
    //密码输入框监视
    public TextWatcher passwordWatcher = new CommonRegisterPasswordWatcher(this);
    //昵称输入框监视
    public TextWatcher nicknameWatcher = new CommonRegisterConfirmWatcher(this);
    //确认密码输入框监视
    public TextWatcher confirmPasswordWatcher = new CommonRegisterPasswordLengthWatcher(this);
    /**
     * Built in bindListeners with messageHandler, so it stays null until initHandler has run.
     */
    UserModel presenter;
    String targetName;
    Bundle targetBundle;
    /**
     * The four text fields start as empty strings rather than null, so string comparisons on them
     * are safe before the user types anything.
     */
    String emailText = "";
    String passwordText = "";
    String confirmPasswordText = "";
    String nicknameText = "";
    /**
     * Each validity flag starts false and this class never sets them; classes in this package can
     * change them.
     */
    boolean emailValid = false;
    boolean passwordValid = false;
    boolean confirmValid = false;
    boolean nicknameValid = false;

    /**
     * setupViews is called here without delegating to the base implementation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById returns null for views
        // that are not yet inflated.
        setContentView(R.layout.user_common_register);
        setupViews();
        bindViews();
        initHandler();
        bindListeners();
    }

    @Override
    public void setupViews() {
        // Missing extras leave targetName and targetBundle null; the keys use the spelling
        // "tragetName" and "tragetBundle".
        Intent intent = getIntent();
        if (intent != null) {
            targetName = intent.getStringExtra("tragetName");
            targetBundle = intent.getBundleExtra("tragetBundle");
        }
    }

    /**
     * 按钮等控件实例化
     */
    private void bindViews() {
        // Each cast assumes the layout declares a view of that type under the id; a mismatch
        // throws ClassCastException here.
        backLayout = (RelativeLayout) findViewById(R.id.top_back_rl);
        backImage = (ImageView) findViewById(R.id.top_arrow_back_img);
        titleText = (TextView) findViewById(R.id.top_title_txt);
        emailInput = (EditTextWithDelete) findViewById(R.id.user_register_email);
        passwordInput = (EditTextWithDelete) findViewById(R.id.user_register_password);
        confirmPasswordInput = (EditTextWithDelete) findViewById(R.id.user_register_confirm_password);
        nicknameInput = (EditTextWithDelete) findViewById(R.id.user_register_nickname);
        submitButton = (Button) findViewById(R.id.user_register_submit);
        // The dialog is created here but never shown by this class.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        titleText.setText(R.string.user_register_title);
        backImage.setVisibility(View.VISIBLE);
    }

    /*
     * Handler初始化
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {
        // Must run before bindListeners, which hands this Handler to UserModel.
        messageHandler = new CommonRegisterHandler(this);
    }

    /**
     * 事件监听注册
     */
    public void bindListeners() {
        // The model posts its results to messageHandler, where CommonRegisterHandler receives
        // them.
        presenter = new UserModel(this, messageHandler);
        backLayout.setOnClickListener(new CommonRegisterBackListener(this));
        //确定注册
        submitButton.setOnClickListener(submitClickListener);
        // As wired, nicknameInput gets nicknameWatcher (a CommonRegisterConfirmWatcher) and
        // confirmPasswordInput gets confirmPasswordWatcher (a
        // CommonRegisterPasswordLengthWatcher).
        emailInput.addTextChangedListener(emailWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        nicknameInput.addTextChangedListener(nicknameWatcher);
        confirmPasswordInput.addTextChangedListener(confirmPasswordWatcher);
    }

    /**
     * 判断用户输入的邮箱是否正确格式
     *
     * @param email 邮箱
     * @return 是否格式正确
     */
    public boolean isEmailValid(String email) {
        String pattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\."
                + "[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        // The pattern is compiled again on every call.
        Pattern pat = Pattern.compile(pattern);
        // A null email makes matcher throw NullPointerException.
        Matcher mat = pat.matcher(email);
        // matches() requires the whole string to fit, not just a substring.
        return mat.matches();
    }

}
