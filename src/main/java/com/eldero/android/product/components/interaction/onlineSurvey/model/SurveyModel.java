package com.eldero.android.product.components.interaction.onlineSurvey.model;

import a.does.not.Exists2;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.platform.util.net.Callback;

import java.util.ArrayList;

public class SurveyModel implements Callback {
	public static int STATE_IDLE;
	public static int STATE_LOADING;
	public static int STATE_SUCCESS;
	public static int STATE_FAILED;

	static {
		fixHelper.fixfunc(new int[]{4937, 4938, 4939, 4940, 4941, 4942, 4943});
		initConstants();
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	static void initConstants() {
		STATE_IDLE = 0;
		STATE_LOADING = 111;
		STATE_SUCCESS = 222;
		STATE_FAILED = 333;
	}

	public SurveyModel(Activity activity, Handler handler) {
		// body is supplied natively through fixHelper
	}

	/**
	 * 加载指定问卷中的问题和选项
	 *
	 */
	public native void loadSurveys(String surveyId);

	/**
	 * 提交问卷结果
	 *
	 */
	public native void submitSurvey(String surveyId);

	/**
	 * 抓取投票后的结果
	 *
	 */
	public native void fetchResult(String surveyId);

	private Activity activity;
	private Handler handler;
	private com.lidroid.xutils.DbUtils dbManager;
	private int pageIndex;

	@Override
	public native void onSuccess(Bundle bundle, int tag);

	@Override
	public native void onError(Bundle bundle, int errorCode);

	private native String buildSubmitJson(ArrayList<SurveyQuestion> questions);
}
