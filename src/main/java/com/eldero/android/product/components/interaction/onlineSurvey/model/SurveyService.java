/*
 * Keeps survey data on the device. Replies are cached in the "survey" preferences file under the
 * survey id, page answers are stored under the id plus ANSWERS, and taken surveys are kept in the
 * surveyed table. loadQuestions parses the cached reply into questions, overlaying stored answers
 * as 1/0 counts; updateState records or clears the taken mark; buildBundle prepares the result
 * screen's intent extras.
 */
package com.eldero.android.product.components.interaction.onlineSurvey.model;

import a.does.not.Exists2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SurveyService {

	static {
		fixHelper.fixfunc(new int[]{4819, 4820, 4821, 4822});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/** 本地保存的调查（键为调查编号）和网页交来的答案（键为调查编号加 ANSWERS） */
	public static final String PREFS = "survey";
	public static final String ANSWERS = "_answers";

	public SurveyService(Context context, com.lidroid.xutils.DbUtils dbManager) {
		this.context = context;
		this.dbManager = dbManager;
	}

	/**
	 * 加载问题信息和选项信息
	 * 有答案时选中的选项计数为1、其余为0，否则为服务器的计数
	 */
	public ArrayList<SurveyQuestion> loadQuestions(String surveyId) {
		ArrayList<SurveyQuestion> questions = new ArrayList<SurveyQuestion>();
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		try {
			// A missing cache reads as "{}", so list is null and an empty list comes back.
			JSONArray list = new JSONObject(prefs.getString(surveyId, "{}")).optJSONArray("questions");
			String answerJson = prefs.getString(surveyId + ANSWERS, null);
			JSONObject answers = answerJson == null ? null : new JSONObject(answerJson);
			for (int i = 0; list != null && i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				SurveyQuestion question = new SurveyQuestion();
				question.setId(item.optString("id"));
				question.setName(item.optString("name"));
				question.setType(item.optInt("type"));
				question.setDescription(item.optString("description"));
				// With answers {"q1":"a,c"}, chosen for q1 is [a, c]. A question absent from the
				// answers gives [""], which matches only an option whose value is empty.
				List<String> chosen = answers == null ? null : Arrays.asList(answers.optString(question.getId()).split(","));
				// getJSONArray throws when a question has no options, which ends parsing; the
				// questions already added are still returned.
				JSONArray options = item.getJSONArray("options");
				for (int j = 0; j < options.length(); j++) {
					SurveyOption option = new SurveyOption();
					option.setText(options.getJSONObject(j).optString("text"));
					option.setValue(options.getJSONObject(j).optString("value"));
					option.setCount(chosen == null ? options.getJSONObject(j).optInt("count")
							: chosen.contains(option.getValue()) ? 1 : 0);
					question.getOptions().add(option);
				}
				questions.add(question);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return questions;
	}

	/**
	 * 更新调查状态
	 * 1 已参与：记入 surveyed，答案不再保留；0 未参与
	 */
	public void updateState(String surveyId, int state) {
		try {
			if (state == 1) {
				OnlineSurveyedEntity surveyed = new OnlineSurveyedEntity();
				surveyed.setSurveyid(surveyId);
				dbManager.saveOrUpdate(surveyed);
				// The answers are removed only for state 1; state 0 deletes just the taken mark.
				context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(surveyId + ANSWERS).commit();
			} else {
				dbManager.deleteById(OnlineSurveyedEntity.class, surveyId);
			}
		} catch (com.lidroid.xutils.exception.DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 生成所需参数
	 * 结果界面的参数：调查编号和标题
	 */
	public Bundle buildBundle(String surveyId) {
		Bundle bundle = new Bundle();
		bundle.putString("surveyid", surveyId);
		try {
			// The title comes from the cached reply and is empty when nothing is cached or the
			// reply has no title.
			bundle.putString("title", new JSONObject(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(surveyId, "{}")).optString("title"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bundle;
	}

	private Context context;
	private com.lidroid.xutils.DbUtils dbManager;

}
