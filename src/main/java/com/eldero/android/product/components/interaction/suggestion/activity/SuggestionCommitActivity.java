/*
 * Collects a title, name, email and content for one solicitation and sends them through
 * SuggestionService. setupListeners reads the solicitation id from the intent and builds the
 * CommitHandler. submit checks the fields in a set order and toasts the first problem it finds.
 * Only when all checks pass does it commit, and the handler then toasts the server's reply and
 * closes the screen on success.
 */
package com.eldero.android.product.components.interaction.suggestion.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.platform.util.UiUtils;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionService;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提交意见
 */
@ContentView(R.layout.suggestion_commit)
@SuppressLint("HandlerLeak")
public class SuggestionCommitActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.top_title_txt)
	private TextView titleText;
	@ViewInject(R.id.top_back_rl)
	private RelativeLayout backLayout;
	@ViewInject(R.id.top_arrow_back_img)
	private ImageView backImg;
	@ViewInject(R.id.top_btn_rl)
	public RelativeLayout submitLayout;
	@ViewInject(R.id.top_submit_btn)
	private ImageView submitImg;
	@ViewInject(R.id.commit_title)
	private EditText titleEdit;
	@ViewInject(R.id.commit_name)
	private EditText nameEdit;
	@ViewInject(R.id.commit_email)
	private EditText emailEdit;
	@ViewInject(R.id.commit_content)
	private EditText contentEdit;
	private SuggestionService presenter;
	private Handler handler;

	/**
	 * Comes from the "solicitationID" extra; if the launching intent lacks that extra, this is
	 * null and is passed to the commit as null.
	 */
	private String solicitationId;

	@Override
	public void setupData() { 
		super.setupData();
		titleText.setText("提交意见");
		backImg.setVisibility(View.VISIBLE);
		submitLayout.setVisibility(View.VISIBLE);
		submitImg.setVisibility(View.VISIBLE);

		backLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
	}

	@Override
	public void setupListeners() {
		super.setupListeners();
		solicitationId = getIntent().getStringExtra("solicitationID");
		// submit gives this handler to each new SuggestionService, so the reply to every commit
		// goes through CommitHandler.
		handler = new CommitHandler(this);
	}

	private void submit() {
		presenter = new SuggestionService(this, handler);
		final String title = String.valueOf(titleEdit.getText());
		final String name = String.valueOf(nameEdit.getText());
		final String email = String.valueOf(emailEdit.getText());
		final String content = String.valueOf(contentEdit.getText());
		// The checks run as title, email, email format, name, then content, and only the first
		// failure is toasted. For example, a form with an empty title and a bad email reports only
		// the title.
		if (TextUtils.isEmpty(title)) {
			Toast.makeText(SuggestionCommitActivity.this, "请输入标题",
					Toast.LENGTH_SHORT).show();
		} else  if (TextUtils.isEmpty(email)) {
			Toast.makeText(SuggestionCommitActivity.this, "请输入邮箱",
					Toast.LENGTH_SHORT).show();
		} else  if (!isEmailValid(email)) {
			Toast.makeText(SuggestionCommitActivity.this, "邮箱格式不正确",
					Toast.LENGTH_SHORT).show();
		}  else  if (TextUtils.isEmpty(name)) {
			Toast.makeText(SuggestionCommitActivity.this, "请输入姓名",
					Toast.LENGTH_SHORT).show();
		}  else if (TextUtils.isEmpty(content)) {
			Toast.makeText(SuggestionCommitActivity.this, "请输入内容",
					Toast.LENGTH_SHORT).show();
		} else {
			// The result comes back asynchronously through the handler, not as a return value.
			presenter.commitSuggestion(solicitationId, title, name, email, content);
		}
	}

	public boolean isEmailValid(String email) {
		boolean isValid = false;
		final String expression = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		final CharSequence inputStr = email;
		Pattern pattern = Pattern.compile(expression);
		final Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

 
	@Override
	public void onClick(View v) {
		// Back hides the soft keyboard before finishing and uses R.anim.activity_out as the exit
		// animation.
		if (v.getId() == R.id.top_back_rl) {
			final UiUtils uiUtils = new UiUtils();
			uiUtils.hideKeyboardFor(SuggestionCommitActivity.this);
			finish();
			overridePendingTransition(0, R.anim.activity_out);
		} else if (v.getId() == R.id.top_btn_rl) { 
			submit();
		}
	}
 
 
}
