package com.eldero.android.product.components.interaction.onlineSurvey.model;

import a.does.not.Exists2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.ali.fixHelper;

import java.util.ArrayList;

public class SurveyService {

	static {
		fixHelper.fixfunc(new int[]{4819, 4820, 4821, 4822});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	public SurveyService(Context context, com.lidroid.xutils.DbUtils dbManager) {
		// body is supplied natively through fixHelper
	}

	/**
	 * 加载问题信息和选项信息
	 *
	 */
	public native ArrayList<SurveyQuestion> loadQuestions(String surveyId);

	/**
	 * 更新调查状态
	 *
	 */
	public native void updateState(String surveyId, int state);

	/**
	 * 生成所需参数
	 *
	 */
	public native Bundle buildBundle(String surveyId);

	private Context context;
	private com.lidroid.xutils.DbUtils dbManager;

}
