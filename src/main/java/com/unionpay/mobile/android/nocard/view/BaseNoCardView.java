/*
 * Shared base for the two no-card payment pages, the card number page and the SMS code page. It
 * builds a title bar with a back text and a scrolling content area, holds the order info, payment
 * engine, card number and pay type, and swaps one page for the other in the same parent.
 * Subclasses add their widgets after super.initViews and override handleResponse, onRefresh,
 * onShow or onHide. Attaching to a window records the parent and calls onShow, which makes this
 * page the engine's listener and refreshes it. Widgets are looked up by tag: "input", "next",
 * "agree", "title", "back".
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ali.fixHelper;
import com.unionpay.mobile.android.config.Colors;
import com.unionpay.mobile.android.data.PageData;
import com.unionpay.mobile.android.data.PayInfo;
import com.unionpay.mobile.android.nocard.utils.UPPayEngine;
import com.unionpay.mobile.android.theme.Style;
import com.unionpay.mobile.android.util.DrawableUtils;
import com.unionpay.mobile.android.widgets.ActionButton;
import com.unionpay.mobile.android.widgets.FormWidget;
import com.unionpay.mobile.android.widgets.InputWidget;
import com.unionpay.mobile.android.widgets.KeyboardView;
import com.unionpay.mobile.android.widgets.LoadingDialog;
import com.unionpay.mobile.android.widgets.TipView;

import org.json.JSONObject;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.unionpay.mobile.android.util.JsonUtils;
import java.util.Collections;
import android.widget.TextView;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.CheckBox;

public abstract class BaseNoCardView extends RelativeLayout implements
		TypefaceHolder, UPPayEngine.EngineListener, FormWidget.Listener,
		TipView.Listener {
	protected static boolean isNotEmpty(String arg) {
		return (arg != null && arg.length() > 0);
	}

	protected PayInfo engine;
	protected PageData pageData;
	protected Style style;
	protected UPPayEngine payEngine;
	protected int payType;
	protected String cardNo;
	protected Context context;
	protected ScrollView scrollView;
	protected String title;
	protected RelativeLayout rootLayout;
	protected RelativeLayout layout;
	protected ViewGroup parentLayout;
	protected KeyboardView keyboard;
	protected LoadingDialog progressDialog;
	/**
	 * True from onShow until onHide or onDestroy; isVisible also requires a parent.
	 */
	protected boolean running;

	static {
		fixHelper.fixfunc(new int[] { 7175, 7176, 7177, 7178, 7179, 7180,
				7181, 7182, 7183, 7184, 7185, 7186, 7187, 7188, 7189, 7190,
				7191, 7192, 7193, 7194, 7195, 7196, 7197, 7198, 7199, 7200,
				7201, 7202, 7203, 7204, 7205, 7206, 7207, 7208, 7209, 7210 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public BaseNoCardView(Context context) {
		this(context, null);
	}
	
	/**
	 * initViews runs inside this constructor, before any subclass field initializers, so
	 * subclasses set their own fields inside initViews (as CardPayView does with minLength and
	 * maxLength). The one-argument constructor leaves pageData null; showPage sets it afterwards.
	 */
	public BaseNoCardView(Context context, PageData pageData) {
		super(context);
		this.context = context;
		this.pageData = pageData;
		initViews();
	}

	protected static ColorStateList createTextColorList() {
		return DrawableUtils.createColorStateList(Colors.textNormal,
				Colors.textPressed, Colors.textPressed, Colors.textDisabled);
	}

	private final RelativeLayout createContentLayout() {
		// 页面内容：标题栏下可滚动的一块
		RelativeLayout content = new RelativeLayout(context);
		content.setPadding(24, 24, 24, 24);
		return content;
	}

	protected void initViews() {
		// 标题栏和其下可滚动的内容
		payEngine = UPPayEngine.getInstance();
		engine = payEngine.getPayInfo();
		// Must be set before getTitleBar, which copies title into the centered title text.
		title = "银联在线支付";
		rootLayout = new RelativeLayout(context);
		addView(rootLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		RelativeLayout titleBar = getTitleBar();
		// RelativeLayout rules refer to a sibling by id, so the title bar needs a nonzero id
		// before the scroll view can be placed BELOW it.
		titleBar.setId(1);
		rootLayout.addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		scrollView = new ScrollView(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(BELOW, titleBar.getId());
		rootLayout.addView(scrollView, params);
		layout = createContentLayout();
		scrollView.addView(layout);
	}

	/**
	 * Only a different step rebuilds: onStepChanged(1) on the SMS page does nothing, while
	 * onStepChanged(0) there shows a new card page.
	 */
	public void onStepChanged(int step) {
		// 换到另一步时换页
		if (step != getStep()) {
			showPage(step, pageData);
		}
	}

	/**
	 * Any index other than 0 builds an SmsCodeView. pageData, cardNo and payType are copied before
	 * addView because attaching runs onAttachedToWindow, then onShow, then onRefresh, and
	 * SmsCodeView.onRefresh reads cardNo at that point. This page must already be attached, since
	 * parentLayout is only set on attach. onHide runs first so the old page stops running and
	 * drops its loading dialog and keyboard.
	 */
	protected final void showPage(int index, PageData pageData) {
		// 换成第 index 页：0 卡号页，1 短信验证码页
		BaseNoCardView page = index == 0 ? new CardPayView(context) : new SmsCodeView(context);
		page.pageData = pageData;
		page.cardNo = cardNo;
		page.payType = payType;
		onHide();
		parentLayout.removeView(this);
		parentLayout.addView(page);
	}

	/**
	 * title here is a string resource id, which is resolved to text for the tip's heading.
	 */
	@Override
	public final void onMessage(int title, String msg) {
		hideLoading();
		showTip(getString(title), msg);
	}

	@Override
	public final void onInputChanged(InputWidget view, String text) {
		setButtonEnabled("next", isValid());
	}

	/**
	 * Both buttons share one listener that picks ok_ for BUTTON_POSITIVE and cancel_ otherwise. A
	 * null listener makes its button just close the dialog. The chosen listener receives this page
	 * as its View.
	 */
	protected final void showDialog(String text,
			final View.OnClickListener ok_, final View.OnClickListener cancel_) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				View.OnClickListener listener = which == DialogInterface.BUTTON_POSITIVE ? ok_ : cancel_;
				if (listener != null) {
					listener.onClick(BaseNoCardView.this);
				}
			}
		};
		new AlertDialog.Builder(context).setMessage(text).setPositiveButton(getString(android.R.string.ok), click)
				.setNegativeButton(getString(android.R.string.cancel), click).show();
	}

	protected final void showTip(String text, String msg) {
		new AlertDialog.Builder(context).setTitle(text).setMessage(msg).setPositiveButton(getString(android.R.string.ok), null).show();
	}

	/**
	 * A tip appears only when handleResponse returns false and the reply has "msg". For example,
	 * {"ok":false,"msg":"x"} shows x under the current title, while {"ok":true} or a reply without
	 * msg shows nothing.
	 */
	protected void onResponse(String name, JSONObject data) {
		// 引擎的回答：本页处理不了的，把原因告诉用户
		hideLoading();
		if (!handleResponse(name, data) && hasField(data)) {
			showTip(title, JsonUtils.optString(data, "msg"));
		}
	}

	protected final void setButtonEnabled(String name,
			boolean enabled) {
		View button = findViewWithTag(name);
		if (button != null) {
			button.setEnabled(enabled);
		}
	}

	/**
	 * The tag comes from "name" so that setButtonEnabled and findViewWithTag can find the button.
	 * A click ends the payment with the data's "result" value.
	 */
	protected final ActionButton createButton(JSONObject buttonData) {
		ActionButton button = new ActionButton(context);
		button.setText(JsonUtils.optString(buttonData, "label"));
		button.setTag(JsonUtils.optString(buttonData, "name"));
		button.setTextColor(createTextColorList());
		button.setOnClickListener(new CardClickListener(this, buttonData));
		return button;
	}

	/**
	 * Only OK acts: it finishes the payment with result "cancel". Cancel has a null listener and
	 * just closes the dialog.
	 */
	protected void onBack() {
		// 放弃支付先确认
		showDialog("确定放弃本次支付吗？", new CardClickListener(this, new JSONObject(Collections.singletonMap("result", "cancel"))), null);
	}

	/**
	 * The stored index travels to the next page through showPage.
	 */
	public final void onTabSelected(int index) {
		payType = index;
	}

	/**
	 * Requires the view tagged "title", which getTitleBar adds during initViews; without it the
	 * cast line throws.
	 */
	protected final void setTitle(String title) {
		this.title = title;
		((TextView) findViewWithTag("title")).setText(title);
	}

	/**
	 * Default for replies a subclass doesn't handle itself: a reply counts as handled when its
	 * "ok" is true.
	 */
	protected boolean handleResponse(String name, JSONObject data) {
		return data.optBoolean("ok");
	}

	protected final String getString(int resId) {
		return context.getString(resId);
	}

	public void onRefresh() {
		refreshKeyboard();
		setButtonEnabled("next", isValid());
	}

	protected final boolean hasField(JSONObject data) {
		return data != null && data.has("msg");
	}

	/**
	 * Runs on every attach, so onRefresh runs again each time the page is added to a parent.
	 */
	protected void onShow() {
		running = true;
		payEngine.setListener(this);
		onRefresh();
	}

	protected final void updateData(JSONObject data) {
		if (data.has("title")) {
			setTitle(JsonUtils.optString(data, "title"));
		}
	}

	protected final void showErrorTip(int id) {
		showTip(title, getString(id));
	}

	protected void onHide() {
		running = false;
		hideLoading();
		refreshKeyboard();
	}

	/**
	 * The "back" text gets no listener here; each subclass binds its own after super.initViews.
	 */
	protected final RelativeLayout getTitleBar() {
		RelativeLayout bar = new RelativeLayout(context);
		bar.setPadding(16, 16, 16, 16);
		TextView back = new TextView(context);
		back.setText("返回");
		back.setTag("back");
		back.setTextColor(createTextColorList());
		bar.addView(back);
		TextView text = new TextView(context);
		text.setText(title);
		text.setTag("title");
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		bar.addView(text, params);
		return bar;
	}

	/**
	 * One dialog is created lazily and reused for later loads; isLoading and hideLoading work on
	 * that same instance.
	 */
	protected final void showLoading() {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(context);
		}
		progressDialog.show();
	}

	protected final void hideLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * SmsCodeView is step 1; any other subclass is step 0.
	 */
	public final int getStep() {
		return this instanceof SmsCodeView ? 1 : 0;
	}

	protected final boolean isVisible() {
		return running && getParent() != null;
	}

	protected final void refreshKeyboard() {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
	}

	/**
	 * The check reads as (invalid and on the card page) or loading. On the SMS page, invalid input
	 * does not block, so resending works with an empty code field. On the card page, the card
	 * number is captured here and later carried to the SMS page by showPage.
	 */
	public final void onNext() {
		// 本页输入齐全后交给 UnionPay：卡号页验卡并发验证码，短信页重发验证码
		if (!isValid() && getStep() == 0 || isLoading()) {
			return;
		}
		if (getStep() == 0) {
			cardNo = ((EditText) findViewWithTag("input")).getText().toString();
		}
		showLoading();
		payEngine.send(getStep() == 0 ? "card" : "sms", cardNo);
	}

	@Override
	public final void onDestroy() {
		running = false;
		hideLoading();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Kept for showPage, which detaches this page and adds the next one to the same parent.
		parentLayout = (ViewGroup) getParent();
		onShow();
	}

	public final void onPause() {
		hideLoading();
		refreshKeyboard();
	}

	/**
	 * A missing agree box counts as agreed, and a missing input counts as invalid. Length counts
	 * characters, so 15 characters fail on step 0 and 16 pass.
	 */
	protected final boolean isValid() {
		// 本页输入齐全：同意了协议，卡号 16 位起，验证码 6 位
		View agree = findViewWithTag("agree");
		View input = findViewWithTag("input");
		return (agree == null || ((CheckBox) agree).isChecked()) && input != null
				&& ((EditText) input).getText().length() >= (getStep() == 0 ? 16 : 6);
	}
	
	protected final boolean isLoading() {
		return progressDialog != null && progressDialog.isShowing();
	}
}
