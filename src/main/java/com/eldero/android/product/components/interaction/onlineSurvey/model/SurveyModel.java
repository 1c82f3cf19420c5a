/*
 * Runs the survey network requests and turns their replies into handler messages for the calling
 * screen. Each request carries a tag that comes back to onSuccess and decides what happens to the
 * reply: a loaded survey or a fetched result is cached in shared preferences, and a submission
 * marks the survey as taken. The local surveyed table lets loadSurveys skip the network for
 * surveys already answered. SurveyService does the caching and parsing, and the handler receives a
 * state with a bundle, a question list or a message text.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.model;

import a.does.not.Exists2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.net.Callback;
import com.eldero.android.platform.util.net.HttpExecutor;
import com.eldero.android.product.jni.NativeApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class SurveyModel implements Callback {
	/**
	 * These are not final, so they are not compile-time constants and cannot serve as switch case
	 * labels; they hold their values only after the static initializer runs initConstants.
	 * STATE_IDLE is both the request tag of fetchResult and the message for an already taken
	 * survey.
	 */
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
		this.activity = activity;
		this.handler = handler;
		dbManager = com.lidroid.xutils.DbUtils.create(activity, "jmportal.db", 3, null);
	}

	/**
	 * 加载指定问卷中的问题和选项
	 * 已参与过的调查不再加载，界面得到 STATE_IDLE 和结果界面的参数
	 */
	public void loadSurveys(String surveyId) {
		try {
			// A DbException here is logged, and the survey is then loaded from the network as if
			// it had not been taken.
			if (dbManager.findById(OnlineSurveyedEntity.class, surveyId) != null) {
				handler.obtainMessage(STATE_IDLE, new SurveyService(activity, dbManager).buildBundle(surveyId)).sendToTarget();
				return;
			}
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
		HttpExecutor.get(NativeApi.getInstance().getSurveyUrl(surveyId), STATE_LOADING, this);
	}

	/**
	 * 提交问卷结果
	 * 答案是网页交来的，见 SurveyService.loadQuestions
	 */
	public void submitSurvey(String surveyId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("surveyid", surveyId);
		// loadQuestions reads the answers stored by the page bridge, so they must be saved before
		// this call. With none stored, counts come from the cached survey, and every option with
		// votes is submitted.
		params.put("answers", buildSubmitJson(new SurveyService(activity, dbManager).loadQuestions(surveyId)));
		HttpExecutor.post(NativeApi.getInstance().getSurveySubmitUrl(), params, STATE_SUCCESS, this);
	}

	/**
	 * 抓取投票后的结果
	 *
	 */
	public void fetchResult(String surveyId) {
		HttpExecutor.get(NativeApi.getInstance().getSurveyResultUrl(surveyId), STATE_IDLE, this);
	}

	private Activity activity;
	private Handler handler;
	private com.lidroid.xutils.DbUtils dbManager;
	private int pageIndex;

	// STATE_LOADING 问卷（保存后界面显示调查网页），STATE_SUCCESS 提交（记为已参与，界面得到结果界面的参数），
	// STATE_IDLE 结果（界面得到问题列表）；服务器的 modecode/message 或提交被拒时界面得到 STATE_FAILED 和提示
	@Override
	public void onSuccess(Bundle bundle, int tag) {
		try {
			// Any parse failure, including a missing reply text, falls to the catch block and
			// reports a server error.
			JSONObject json = new JSONObject(bundle.getString(AppConfig.jsonBackTag));
			// The survey id comes from the reply, not the request, and keys all of the caching
			// below.
			String surveyId = json.optString("surveyid");
			// A reply with any non-null modecode is a failure, and a submission also fails unless
			// result is the string "true". For example, a reply of
			// {"result":"false","message":"..."} sends STATE_FAILED with that message.
			if (!json.isNull("modecode") || (tag == STATE_SUCCESS && !"true".equals(json.optString("result")))) {
				handler.obtainMessage(STATE_FAILED, json.optString("message")).sendToTarget();
				return;
			}
			SurveyService service = new SurveyService(activity, dbManager);
			if (tag == STATE_SUCCESS) {
				// Marking the survey as taken also drops its stored answers, so later
				// loadQuestions calls show server counts.
				service.updateState(surveyId, 1);
				handler.obtainMessage(STATE_SUCCESS, service.buildBundle(surveyId)).sendToTarget();
				return;
			}
			// The whole reply is cached under the survey id, replacing any earlier one;
			// loadQuestions and buildBundle read it back.
			activity.getSharedPreferences(SurveyService.PREFS, Context.MODE_PRIVATE).edit().putString(surveyId, json.toString()).commit();
			// A loaded survey sends STATE_LOADING with no payload; a fetched result sends
			// STATE_SUCCESS with the parsed questions.
			handler.obtainMessage(tag == STATE_LOADING ? STATE_LOADING : STATE_SUCCESS,
					tag == STATE_LOADING ? null : service.loadQuestions(surveyId)).sendToTarget();
		} catch (Exception e) {
			handler.obtainMessage(STATE_FAILED, activity.getString(R.string.server_error)).sendToTarget();
		}
	}

	@Override
	public void onError(Bundle bundle, int errorCode) {
		// If the reply slot holds badNetworkTag, the bad network text is shown; any other error
		// gives the server error text.
		handler.obtainMessage(STATE_FAILED, activity.getString(AppConfig.badNetworkTag.equals(
				bundle.getString(AppConfig.jsonBackTag)) ? R.string.bad_net : R.string.server_error)).sendToTarget();
	}

	// 每个问题选中的选项值：{"问题编号":"值1,值2"}
	private String buildSubmitJson(ArrayList<SurveyQuestion> questions) {
		// For question q1 with options a, b and c, where a and c count 1, this yields
		// {"q1":"a,c"}. A question with no counted option maps to an empty string. An exception
		// keeps only the questions added so far.
		JSONObject json = new JSONObject();
		try {
			for (SurveyQuestion question : questions) {
				StringBuilder values = new StringBuilder();
				for (SurveyOption option : question.getOptions()) {
					if (option.getCount() > 0) {
						values.append(values.length() > 0 ? "," : "").append(option.getValue());
					}
				}
				json.put(question.getId(), values.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
