/*
 * Second registration screen, which takes the phone number and post-login target from the previous
 * screen, collects the verification code and the password typed twice, and submits them. onCreate
 * must run setupViews, initViews, initHandler and initListeners in that order: the listeners
 * attach to views found in initViews, and UserModel needs the handler built in initHandler. Helper
 * classes in this package read and write the package-private fields and flags directly, and the
 * shared handler drives the dialog, the resend button and the final navigation.
 */
package com.eldero.android.product.components.base.user.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.CountDownTimer;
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

public class UserPhoneRegisterSecond extends BaseActivity{

	public RelativeLayout backLayout;
	public ImageView backArrow;
	public TextView titleText;
	public EditTextWithDelete codeInput;
	public EditTextWithDelete passwordInput;
	public EditTextWithDelete confirmInput; 
	public Button sendCodeButton;
	public Button submitButton;
	
	/**
	 * Filled from the "phone" extra in setupViews. SubmitClickListener sends it as both user id
	 * and phone, and ResendCodeClickListener sends codes to it.
	 */
	String phone = "";
	String code = "";
	/**
	 * Written by SubmitClickListener just before registration and read back by
	 * RegisterSecondHandler for the follow-up login.
	 */
	String password = "";
	String confirmPassword = "";
	String targetName;
	Bundle targetBundle;
	
	/**
	 * Submit is enabled only when all three flags are true; codeValid is set by
	 * PasswordInputWatcher for exactly 6 characters.
	 */
	boolean codeValid = false;
	boolean passwordValid = false;
	boolean confirmValid = false;
	
	/**
	 * Static so RegisterSecondHandler can restart it after a resend; each onCreate replaces it
	 * with a new timer.
	 */
	public static SecondCountDownTimer countDownTimer;
	public ProgressDialog progressDialog;
	/**
	 * Created in initListeners with messageHandler, so it is null until onCreate reaches that
	 * step.
	 */
	UserModel userModel;
	public Handler messageHandler;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);setContentView(R.layout.user_phone_register_writepass);
		setupViews();
		initViews();
		initHandler();
		initListeners();
	}
	
	@Override
	public void setupViews() {
		final Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, which replaces the "" default.
            phone = intent.getStringExtra("phone");  //手机号
            targetName = intent.getStringExtra("tragetName"); 
            targetBundle = intent.getBundleExtra("tragetBundle");
        }
	}
	
	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.top_back_rl);
		backArrow = (ImageView) findViewById(R.id.top_arrow_back_img);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		codeInput = (EditTextWithDelete) findViewById(R.id.user_register_code);
		passwordInput = (EditTextWithDelete) findViewById(R.id.user_register_password);
		confirmInput = (EditTextWithDelete) findViewById(R.id.user_register_confirm_password);
		sendCodeButton = (Button) findViewById(R.id.sendcode_btn);
		submitButton = (Button) findViewById(R.id.user_register_submit);
		// One dialog per screen: the click listeners show it and RegisterSecondHandler dismisses
		// it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		
		titleText.setText(R.string.user_login_title);
		backArrow.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Must run before initListeners, which passes messageHandler to the UserModel it creates.
	 */
	@SuppressLint("HandlerLeak")
	public void initHandler() {
		messageHandler = new RegisterSecondHandler(this);
	}
	
	public void initListeners() {
		userModel = new UserModel(this, messageHandler);
		// 60000 ms with 1000 ms ticks. It starts as soon as the screen opens, because
		// RegisterOneHandler only opens this screen after a code was sent.
		countDownTimer = new SecondCountDownTimer(60000, 1000);
		countDownTimer.start();
		backLayout.setOnClickListener(new SecondBackClickListener(this ));
		sendCodeButton.setOnClickListener(sendCodeListener);
		submitButton.setOnClickListener(submitListener);
		codeInput.addTextChangedListener(codeWatcher);
		passwordInput.addTextChangedListener(passwordWatcher);
		confirmInput.addTextChangedListener(confirmWatcher);
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so these helpers hold the activity
	 * before its views exist and touch views only when invoked.
	 */
	public View.OnClickListener sendCodeListener = new ResendCodeClickListener(this );
	public View.OnClickListener submitListener = new SubmitClickListener(this );

	/**
	 * Despite its class name, this watcher is attached to the code field and checks for a
	 * 6-character code.
	 */
	public TextWatcher codeWatcher = new PasswordInputWatcher(this );
	public TextWatcher passwordWatcher = new PhoneRegisterSecondFirstWatcher(this );
	public TextWatcher confirmWatcher = new PhoneRegisterSecondSecondWatcher(this );
	
	/**
	 * An inner, non-static class, so its callbacks can reach sendCodeButton directly.
	 */
	class SecondCountDownTimer extends CountDownTimer {

		public SecondCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division floors the value, so 59980 ms left shows 59 followed by the
			// seconds-until-resend suffix.
			sendCodeButton.setText((millisUntilFinished/1000) + " 秒后重发");
		}

		@Override
		public void onFinish() {
			// The text colours come from an XML colour selector. If parsing throws, the trace is
			// printed and the label, enablement and background below are still restored.
			XmlResourceParser parser = getResources().getXml(R.drawable.user_sendcode_text_selector);
			try {
				ColorStateList csl = ColorStateList.createFromXml(getResources(), parser);
				sendCodeButton.setTextColor(csl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Undoes the label, enabled state and background that RegisterSecondHandler changed
			// when it restarted the countdown.
			sendCodeButton.setText(R.string.user_phone_register_regain_code);
			sendCodeButton.setEnabled(true);
			sendCodeButton.setBackgroundResource(R.drawable.user_sendcode_btn_selector);		
		}
	}
}
