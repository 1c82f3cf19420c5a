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

public final class CardPayView extends BaseNoCardView implements PayService.Callback {
	private boolean counting;
	private boolean loaded;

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
	protected final native void initViews();

	private native void createContentLayout();

	@Override
	public final native void onInput(PayService.Event input);

	@Override
	public final native void setCounting(boolean counting);

	@Override
	public final native void setText(String text);

	@Override
	protected final native void onBack();
	
	@Override
	public final native void onRefresh();

	@Override
	protected final native void onResponse(String name, JSONObject data);

	@Override
	public final native void onData(JSONObject data);

	@Override
	protected final native boolean handleResponse(String name, JSONObject data);

	private native void bindData(JSONObject data);

	private native void stopTimer();
}
