/*
 * Screen for setting a new password on an existing phone account, which RegisterOneHandler opens
 * when an account number was supplied. Like UserPhoneRegisterSecond, it reads the phone and target
 * name from the intent, starts a 60-second resend countdown, and hands clicks, text changes and
 * replies to helper classes that use its package-private fields. It publishes itself through the
 * static instance field and drops pending handler messages when destroyed.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.mydefinedview.EditTextWithDelete;
import com.eldero.android.product.components.base.user.model.UserModel;

public class UserPhoneUpdatePass extends BaseActivity {

	/**
	 * Assigned at the start of onCreate, so the static reference exists as soon as the screen is
	 * created.
	 */
	public static UserPhoneUpdatePass instance = null;
	public RelativeLayout backLayout;
	public ImageView backArrow;
	public TextView titleText;
	public EditTextWithDelete codeInput;
	public EditTextWithDelete passwordInput;
	public Button sendCodeButton;
	public Button submitButton;

	String phone = "";
	String targetName;
	String targetBundle = "";
	boolean codeValid = false;
	boolean passwordValid = false;
	String accountNum = "";
	/**
	 * Static like the register screen's timer; each onCreate replaces it.
	 */
	public static UpdateCountDownTimer countDownTimer;
	public ProgressDialog progressDialog;
	UserModel userModel;
	public Handler messageHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_phone_update_pass);
		instance = this;
		setupViews();
		initViews();
		initHandler();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message, so no queued reply reaches this
		// screen after it is destroyed.
		messageHandler.removeCallbacksAndMessages(null);

	}

	@Override
	public void setupViews() {
		final Intent intent = getIntent();
		if (intent != null) {
			// Replaces the "" default with null when the extra is absent.
			phone = intent.getStringExtra("phone");  // 手机号
			targetName = intent.getStringExtra("tragetName");
			Log.i("fpp123", "phoneStr" + phone + "tragetName" + targetName);
		}
	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.top_back_rl);
		backArrow = (ImageView) findViewById(R.id.top_arrow_back_img);
		titleText = (TextView) findViewById(R.id.top_title_txt);
		codeInput = (EditTextWithDelete) findViewById(R.id.user_register_code);
		passwordInput = (EditTextWithDelete) findViewById(R.id.user_register_password);
		sendCodeButton = (Button) findViewById(R.id.sendcode_btn);
		submitButton = (Button) findViewById(R.id.user_register_submit);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));

		// Same layout ids as the register screen, with a different title and no confirmation
		// field.
		titleText.setText(R.string.user_phone_updatepass);
		backArrow.setVisibility(View.VISIBLE);
	}

	/**
	 * Must run before initListeners, which passes messageHandler to UserModel, and before
	 * onDestroy can be called, since onDestroy uses the handler.
	 */
	@SuppressLint("HandlerLeak")
	public void initHandler() {
		messageHandler = new PhoneUpdatePassHandler(this);
	}

	public void initListeners() {
		userModel = new UserModel(this, messageHandler);
		// 60000 ms with 1000 ms ticks, started at once because the screen opens only after
		// RegisterOneHandler reports that a code was sent.
		countDownTimer = new UpdateCountDownTimer(60000, 1000);// 验证码计时
		countDownTimer.start();
		backLayout.setOnClickListener(new PhoneUpdatePassBackListener(this));
		sendCodeButton.setOnClickListener(sendCodeListener);
		submitButton.setOnClickListener(submitListener);
		codeInput.addTextChangedListener(codeWatcher);
		passwordInput.addTextChangedListener(passwordWatcher);
	}

	/**
	 * Created at construction, before onCreate, so these helpers must not touch views until they
	 * are invoked.
	 */
	public View.OnClickListener sendCodeListener = new PhoneUpdatePassSendCodeListener(
			this);
	public View.OnClickListener submitListener = new PhoneUpdatePassSubmitListener(
			this);

	public TextWatcher codeWatcher = new PhoneUpdatePassCodeWatcher(this);
	public TextWatcher passwordWatcher = new PhoneUpdatePassPasswordWatcher(
			this);

	/**
	 * Same behaviour as the register screen's timer: it updates the label on each tick, then
	 * restores the colour, text, enabled state and background.
	 */
	class UpdateCountDownTimer extends CountDownTimer {

		public UpdateCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// For example, 45300 ms left shows 45.
			sendCodeButton.setText((millisUntilFinished / 1000) + " 秒后重发");
		}

		@Override
		public void onFinish() {
			// A parse failure is only printed; the text, enabled state and background are still
			// restored below.
			XmlResourceParser parser = getResources().getXml(
					R.drawable.user_sendcode_text_selector);
			try {
				ColorStateList csl = ColorStateList.createFromXml(
						getResources(), parser);
				sendCodeButton.setTextColor(csl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			sendCodeButton.setText(R.string.user_phone_register_regain_code);
			sendCodeButton.setEnabled(true);
			sendCodeButton
					.setBackgroundResource(R.drawable.user_sendcode_btn_selector);
		}
	}

}
