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

	private final native RelativeLayout createContentLayout();

	protected native void initViews();

	public native void onStepChanged(int step);

	protected final native void showPage(int index, PageData pageData);

	@Override
	public final native void onMessage(int title, String msg);

	@Override
	public final native void onInputChanged(InputWidget view, String text);

	protected final native void showDialog(String text,
			View.OnClickListener ok_, View.OnClickListener cancel_);

	protected final native void showTip(String text, String msg);

	protected native void onResponse(String name, JSONObject data);

	protected final native void setButtonEnabled(String name,
			boolean enabled);

	protected final native ActionButton createButton(JSONObject buttonData);

	protected native void onBack();

	public final native void onTabSelected(int index);

	protected final native void setTitle(String title);

	protected native boolean handleResponse(String name, JSONObject data);

	protected final native String getString(int resId);

	public native void onRefresh();

	protected final native boolean hasField(JSONObject data);

	protected native void onShow();

	protected final native void updateData(JSONObject data);

	protected final native void showErrorTip(int id);

	protected native void onHide();

	protected final native RelativeLayout getTitleBar();

	protected final native void showLoading();

	protected final native void hideLoading();

	public final native int getStep();

	protected final native boolean isVisible();

	protected final native void refreshKeyboard();

	public final native void onNext();

	@Override
	public final native void onDestroy();

	@Override
	protected native void onAttachedToWindow();

	public final native void onPause();

	protected final native boolean isValid();
	
	protected final native boolean isLoading();
}
