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

public final class SmsCodeView extends BaseNoCardView implements
        NetworkTask.ResultListener {
	private volatile int state;
	private boolean polling;
	private boolean sending;

	private String message;
	private int countdown;
	private ProgressBar progressBar;

	private JSONArray result;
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
	public final native void onStepChanged(int step);

	@Override
	public final native void onRefresh();

	public final native void onCode(String result);

	@Override
	public final native void onData(JSONObject data);

	private final native void resetState();

	@Override
	public final native void onResult(int result, byte[] data);

	private final native boolean isRunning();
	
	private native void verifySms(String code, String trans,
			String data);

	private native boolean isStateAt(int state);

	private native void showResult(int ret, String msg);

	@Override
	protected final native void onHide();

	public final native void update();
}
