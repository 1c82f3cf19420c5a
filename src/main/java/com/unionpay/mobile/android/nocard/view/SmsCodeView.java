/*
 * SMS code page of the payment. On its first refresh it lists the order number, amount and masked
 * card, then asks the engine for a code through onNext. The pay button passes a six-character code
 * to verifySms, which sends it in a NetworkTask. The reply returns on the main thread in onResult,
 * and showResult either reopens input for a retry or replaces the page with the final message and
 * a done button that finishes the payment. state moves 0 (input) to 1 (paying) to 2 (finished),
 * and resetState returns it to 0.
 */
package com.unionpay.mobile.android.nocard.view;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.widget.ProgressBar;

import com.ali.fixHelper;
import com.unionpay.mobile.android.data.ItemData;
import com.unionpay.mobile.android.data.PageData;
import com.unionpay.mobile.android.util.NetworkTask;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import android.widget.TextView;
import com.unionpay.mobile.android.util.JsonUtils;
import android.widget.LinearLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;
import com.unionpay.mobile.android.widgets.ActionButton;
import com.unionpay.mobile.android.widgets.InputWidget;

public final class SmsCodeView extends BaseNoCardView implements
        NetworkTask.ResultListener {
	/**
	 * 0 is waiting for input, 1 is a pay request pending, 2 is the result shown.
	 */
	private volatile int state;
	/**
	 * True only while a pay request is out; cleared on reply, reset or hide.
	 */
	private boolean polling;
	private boolean sending;

	private String message;
	private int countdown;
	private ProgressBar progressBar;

	/**
	 * Collects each engine reply passed to onData; it is created in update, so onData relies on
	 * update having run.
	 */
	private JSONArray result;
	/**
	 * In update, doneList receives the same items as pendingList, in the same order.
	 */
	public List<ItemData> pendingList;
	public List<ItemData> doneList;

	private PageData pageData2;

	static {
		fixHelper.fixfunc(new int[] { 3451, 3452, 3453, 3454, 3455, 3456,
				3457, 3458, 3459, 3460, 3461, 3462, 3463 });
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public SmsCodeView(Context context) {
		super(context);
	}

	@Override
	public final void onStepChanged(int step) {
		resetState();
		super.onStepChanged(step);
	}

	@Override
	public final void onRefresh() {
		// The layout is empty only on the first show (showResult fills it again), so building the
		// page and the first code request happen once per page. Later refreshes only hide the
		// keyboard and update the next button.
		if (layout.getChildCount() == 0) {
			update();
			// 进入本页即发验证码
			onNext();
		}
		super.onRefresh();
	}

	public final void onCode(String result) {
		// 用验证码付款
		if (!isRunning() && result.length() == 6) {
			verifySms(result, engine.getOrderNo(), cardNo);
		}
	}

	@Override
	public final void onData(JSONObject data) {
		// 验证码发出与否
		hideLoading();
		result.put(data);
		message = JsonUtils.optString(data, "msg");
		((TextView) findViewWithTag("message")).setText(message);
	}

	private final void resetState() {
		state = 0;
		polling = false;
		progressBar.setVisibility(GONE);
	}

	@Override
	public final void onResult(int result, byte[] data) {
		// 付款请求的回答
		polling = false;
		progressBar.setVisibility(GONE);
		try {
			JSONObject answer = new JSONObject(new String(data, "UTF-8"));
			showResult(answer.optBoolean("ok") ? 0 : answer.optBoolean("retry") ? 2 : 1, JsonUtils.optString(answer, "msg"));
		} catch (Exception e) {
			showResult(1, e.toString());
		}
	}

	private final boolean isRunning() {
		return isStateAt(1);
	}
	
	private void verifySms(String code, String trans,
			String data) {
		// 订单 trans、卡号 data 已在 UnionPay 的会话里，请求只带验证码
		state = 1;
		polling = true;
		progressBar.setVisibility(VISIBLE);
		new NetworkTask("pay?" + code, this).start();
	}

	private boolean isStateAt(int state) {
		return this.state == state;
	}

	private void showResult(int ret, String msg) {
		// 0 成功，1 未支付，2 验证码有误可重输
		if (ret == 2) {
			resetState();
			showTip(title, msg);
			return;
		}
		// From here the page is final: the layout is replaced by the message and a done button
		// whose "result" is "success" or "fail", handled by CardClickListener.
		state = 2;
		message = msg;
		layout.removeAllViews();
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText(msg);
		text.setTag("message");
		column.addView(text);
		Map<String, String> done = new HashMap<String, String>();
		done.put("name", "done");
		done.put("label", "完成");
		done.put("result", ret == 0 ? "success" : "fail");
		column.addView(createButton(new JSONObject(done)));
		layout.addView(column);
	}

	@Override
	protected final void onHide() {
		super.onHide();
		polling = false;
	}

	/**
	 * cardNo must be non-null and at least 4 characters long, or substring throws; the card page
	 * only sends numbers of 16 or more. For example, "6222000011112222" shows as "****2222".
	 */
	public final void update() {
		// 订单各项、验证码、确认支付和重发
		JSONObject order = engine.toJSON();
		pendingList = new ArrayList<ItemData>();
		pendingList.add(new ItemData("订单号", JsonUtils.optString(order, "orderno")));
		pendingList.add(new ItemData("金额", JsonUtils.optString(order, "amount") + "元"));
		pendingList.add(new ItemData("卡号", "****" + cardNo.substring(cardNo.length() - 4)));
		doneList = new ArrayList<ItemData>();
		result = new JSONArray();
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		for (ItemData item : pendingList) {
			TextView line = new TextView(context);
			line.setText(item.name + "：" + item.value);
			column.addView(line);
			doneList.add(item);
		}
		TextView hint = new TextView(context);
		hint.setTag("message");
		column.addView(hint);
		InputWidget input = new InputWidget(context, this);
		input.setTag("input");
		input.setHint("短信验证码");
		column.addView(input);
		ActionButton pay = new ActionButton(context);
		pay.setText("确认支付");
		pay.setTag("next");
		pay.setOnClickListener(new ActionClickListener(this));
		column.addView(pay);
		TextView resend = new TextView(context);
		resend.setText("重新获取验证码");
		resend.setOnClickListener(new TextClickListener(this, "resend"));
		column.addView(resend);
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(GONE);
		column.addView(progressBar);
		layout.addView(column);
		// The back text returns to the card page through onStepChanged(0) rather than abandoning
		// the payment.
		findViewWithTag("back").setOnClickListener(new TextClickListener(this, "card"));
	}
}
