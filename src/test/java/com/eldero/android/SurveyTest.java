/*
 * Tests the survey channel under Robolectric against the portal Host starts. The detail screen
 * loads survey 113's page into its WebView, and its submit button asks the page's script for the
 * answers. The app's handler behind the survey JavaScript interface then sends them and moves on
 * to the results screen. surveyIntent opens the channel from the main frame and returns the intent
 * it starts; answer plays the page's part by calling the interface method directly. A second test
 * reopens an answered survey and expects the results at once, with no page loaded.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.interaction.onlineSurvey.activity.OnlineSurveyDetail;
import com.eldero.android.product.components.interaction.onlineSurvey.activity.OnlineSurveyResult;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** The survey channel: its page in the WebView, the page's answer submitted, the results counted, answered surveys remembered. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private Intent surveyIntent() throws Exception {
		SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		// Position 12 in the left menu is the survey channel; its click starts the detail screen
		// as a new activity.
		channels.performItemClick(null, 12, 12);
		return shadowOf(main).getNextStartedActivity();
	}

	/** Opens the survey, waits for its page and answers in it the way the page's script does on submit. */
	private OnlineSurveyDetail answer(Intent intent, String answers) throws Exception {
		OnlineSurveyDetail detail = Robolectric.buildActivity(OnlineSurveyDetail.class, intent).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.online_detail_webview);
		String page = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "survey/page?id=113";
		// The page URL is the configured server_url plus the survey path for id 113; the submit
		// click is made only after it has loaded.
		Host.waitFor(() -> page.equals(shadowOf(web).getLastLoadedUrl()));
		detail.findViewById(R.id.top_btn_rl).performClick();
		// Submitting only loads a javascript: URL, and Robolectric runs no script, so the call the
		// script would make back into the app is made by hand below.
		assertEquals("javascript:survey.answer(answers())", shadowOf(web).getLastLoadedUrl());
		Object helper = shadowOf(web).getJavascriptInterface("survey");
		Method method = helper.getClass().getMethod("answer", String.class);
		// getMethod finds the public method, but invoking it through reflection still fails if its
		// class is not public, so access is granted first.
		method.setAccessible(true);
		method.invoke(helper, answers);
		// Answering ends by starting the results screen, which the caller then takes from the
		// shadow.
		Host.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		return detail;
	}

	private String option(View row, int i) {
		// Each option row holds its label in child 0 and its vote count and percentage in child 2.
		ViewGroup option = (ViewGroup) ((ViewGroup) row.findViewById(R.id.survey_options)).getChildAt(i);
		return ((TextView) option.getChildAt(0)).getText() + " " + ((TextView) option.getChildAt(2)).getText();
	}

	@Test
	public void theSurveyChannelTakesTheAnswerAndShowsTheCountedResults() throws Exception {
		Intent intent = surveyIntent();
		// The answers are handed over as the JSON string the page would pass to the interface.
		OnlineSurveyDetail detail = answer(intent, "{\"1\":\"b\",\"2\":\"a,c\"}");
		assertEquals("调查", ((TextView) detail.findViewById(R.id.top_title_txt)).getText().toString());
		assertEquals("提交成功，感谢您的参与", ShadowToast.getTextOfLatestToast());
		Intent results = shadowOf(detail).getNextStartedActivity();
		assertEquals(OnlineSurveyResult.class.getName(), results.getComponent().getClassName());

		OnlineSurveyResult result = Robolectric.buildActivity(OnlineSurveyResult.class, results).setup().get();
		ListView list = (ListView) result.findViewById(R.id.online_result_listview);
		Host.waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("市民出行方式调查", ((TextView) result.findViewById(R.id.top_title_txt)).getText().toString());
		View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
		assertEquals("1.您平时主要的出行方式是？", ((TextView) first.findViewById(R.id.survey_question)).getText().toString());
		assertEquals("地铁 9票 34%", option(first, 1));
		assertEquals("公交 12票 46%", option(first, 0));
		assertEquals("2.您希望增加哪些公交服务？（多选）", ((TextView) second.findViewById(R.id.survey_question)).getText().toString());
		assertEquals("夜班车 7票 35%", option(second, 0));
		assertEquals("实时到站查询 10票 50%", option(second, 2));
	}

	@Test
	public void anAnsweredSurveyIsRememberedAndOpensItsResults() throws Exception {
		Intent intent = surveyIntent();
		// Even an empty answer counts as taking part, so the second opening goes straight to the
		// results.
		answer(intent, "{}");
		OnlineSurveyDetail again = Robolectric.buildActivity(OnlineSurveyDetail.class, intent).setup().get();
		Host.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals("您已参与过本次调查", ShadowToast.getTextOfLatestToast());
		Intent results = shadowOf(again).getNextStartedActivity();
		assertEquals(OnlineSurveyResult.class.getName(), results.getComponent().getClassName());
		assertEquals("113", results.getStringExtra("surveyid"));
		// No URL was loaded, so the page never shows for an answered survey.
		assertNull(shadowOf((WebView) again.findViewById(R.id.online_detail_webview)).getLastLoadedUrl());
	}
}
