/*
 * Card number page. Under the shared title bar it shows the order summary, a debit/credit choice,
 * the card number field, a clear link, the agreement box, the next button and a payment time limit
 * driven by a PayService countdown. Each onRefresh (on show, on clear, or on restart after
 * timeout) empties the field and restarts the countdown, whose ticks arrive in onInput. Engine
 * replies come through onData into onResponse. A successful "card" reply stops the countdown and
 * swaps in the SMS page.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.unionpay.mobile.android.plugin.PayPlugin;
import com.unionpay.mobile.android.service.PayService;

import org.json.JSONObject;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.unionpay.mobile.android.widgets.ActionButton;
import com.unionpay.mobile.android.util.JsonUtils;

public final class CardPayView extends BaseNoCardView implements PayService.Callback {
	/**
	 * True while time remains; the timer text can be clicked only when this is false.
	 */
	private boolean counting;
	private boolean loaded;

	/**
	 * Set in initViews rather than by initializers, since initViews runs from the base
	 * constructor. These two values only build the hint; isValid applies its own 16-character
	 * minimum.
	 */
	private int minLength;
	private int maxLength;
	private PayPlugin inputView;
	private TextView timerText;
	private PayService inputListener;

	private View.OnClickListener submitListener;
	private View.OnClickListener backListener;

	static {
		fixHelper.fixfunc(new int[] { 3592, 3593, 3594, 3595, 3596, 3597,
				3598, 3599, 3600, 3601, 3602, 3603, 3604 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public CardPayView(Context activity) {
		super(activity);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		minLength = 16;
		maxLength = 19;
		inputListener = new PayService(this);
		// Runs after super.initViews so that layout and the "back" text already exist.
		createContentLayout();
	}

	private void createContentLayout() {
		// 订单、卡种、卡号、协议、下一步和支付时限
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		TextView order = new TextView(context);
		order.setTag("order");
		order.setOnClickListener(new OrderClickListener(this, engine.toJSON()));
		column.addView(order);
		column.addView(new SelectionView(this, new String[] {"储蓄卡", "信用卡"}));
		inputView = new PayPlugin(context, this);
		inputView.setTag("input");
		inputView.setHint("请输入" + minLength + "到" + maxLength + "位银行卡号");
		column.addView(inputView);
		TextView change = new TextView(context);
		change.setText("清除卡号");
		change.setOnClickListener(new ChangeClickListener(this));
		column.addView(change);
		CheckBox agree = new CheckBox(context);
		agree.setTag("agree");
		agree.setText("同意《银联在线支付用户服务协议》");
		// Starts unchecked, matching the new CheckBox, and flips its own flag on every click.
		agree.setOnClickListener(new ToggleClickListener(this, false));
		column.addView(agree);
		ActionButton next = new ActionButton(context);
		next.setText("下一步");
		next.setTag("next");
		submitListener = new SubmitClickListener(this);
		next.setOnClickListener(submitListener);
		column.addView(next);
		timerText = new TextView(context);
		timerText.setOnClickListener(new ResendClickListener(this));
		column.addView(timerText);
		layout.addView(column);
		backListener = new BackClickListener(this);
		findViewWithTag("back").setOnClickListener(backListener);
		// Called after the column is added so that findViewWithTag("order") can reach the order
		// text.
		bindData(engine.toJSON());
		loaded = true;
	}

	/**
	 * With remaining 12, the text reads 12 seconds left and the timer text is disabled. With
	 * remaining 0, it shows the timeout text and enables it, so a click restarts the page through
	 * ResendClickListener.
	 */
	@Override
	public final void onInput(PayService.Event input) {
		// 支付时限每秒一次
		setText(input.remaining > 0 ? "请在" + input.remaining + "秒内完成支付" : "支付已超时，点此重新开始");
		setCounting(input.remaining > 0);
	}

	@Override
	public final void setCounting(boolean counting) {
		this.counting = counting;
		timerText.setEnabled(!counting);
	}

	@Override
	public final void setText(String text) {
		timerText.setText(text);
	}

	/**
	 * The countdown stops before the dialog opens; choosing Cancel does not restart it.
	 */
	@Override
	protected final void onBack() {
		stopTimer();
		super.onBack();
	}
	
	@Override
	public final void onRefresh() {
		// 清空卡号，重新计时
		inputView.setText("");
		// Also reached from the base onShow on every attach, so each attach restarts the
		// countdown.
		inputListener.start(300);
		super.onRefresh();
	}

	@Override
	protected final void onResponse(String name, JSONObject data) {
		super.onResponse(name, data);
	}

	@Override
	public final void onData(JSONObject data) {
		onResponse(JsonUtils.optString(data, "name"), data);
	}

	@Override
	protected final boolean handleResponse(String name, JSONObject data) {
		// 卡号通过、验证码已发出：到短信验证码页
		if ("card".equals(name) && data.optBoolean("ok")) {
			stopTimer();
			showPage(1, pageData);
			return true;
		}
		return super.handleResponse(name, data);
	}

	/**
	 * For example, title "A" and amount "10" give "A  10元".
	 */
	private void bindData(JSONObject data) {
		((TextView) findViewWithTag("order")).setText(JsonUtils.optString(data, "title") + "  " + JsonUtils.optString(data, "amount") + "元");
	}

	private void stopTimer() {
		inputListener.stop();
		setCounting(false);
	}
}
