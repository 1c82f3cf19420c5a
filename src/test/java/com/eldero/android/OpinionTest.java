/*
 * Drives the Opinion feedback screen under Robolectric against the portal that Host starts before
 * each test and stops after the class. open builds the activity from an intent, keeps its
 * SingleLayoutListView and waits for a first page of 20 rows. The helpers rows, row, input, submit
 * and loadMore all act on that one activity, so open must run before any of them. The tests cover
 * reaching the screen from the main menu and seeing a submitted entry become the first row, the
 * empty-input and length checks, and paging plus network failures once stopPortal has run.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.application.control.activity.Opinion;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Feedback from the user center: the portal's list, submitting, the input's checks, paging. */
@RunWith(RobolectricTestRunner.class)
public class OpinionTest {
	/**
	 * Set by open and shared by every helper; null until a test calls open.
	 */
	private Opinion opinion;
	private SingleLayoutListView list;

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private void open(Intent intent) throws Exception {
		// setup takes the activity through create, start and resume, so its first load has begun;
		// the intent may be null, as two of the tests pass.
		opinion = Robolectric.buildActivity(Opinion.class, intent).setup().get();
		list = (SingleLayoutListView) opinion.findViewById(R.id.opinion_list);
		// Twenty data rows are the first page the portal returns here; loadMore depends on the
		// footer still being present after this page.
		Host.waitFor(() -> rows() == 20);
	}

	private int rows() {
		// The adapter count includes header and footer views, so both are subtracted to leave data
		// rows only; with one header and one footer, a count of 22 gives 20.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private String row(int i) {
		// Positions are offset by the header count, so row(0) is the first data row; each item is
		// a Map whose content entry holds the feedback text.
		return ((Map<?, ?>) list.getItemAtPosition(list.getHeaderViewsCount() + i)).get("content").toString();
	}

	private EditText input() {
		return (EditText) opinion.findViewById(R.id.opinion_content);
	}

	private void submit() {
		opinion.findViewById(R.id.opinion_submit).performClick();
	}

	/** Taps the "more" footer at the end of the list. */
	private void loadMore() {
		// The last adapter position is the footer; getView builds a fresh view for it, and
		// clicking that view is what asks for the next page.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
	}

	@Test
	public void userCenterFeedbackShowsThePortalListAndSubmittedFeedbackJoinsIt() throws Exception {
		SlideMenuActivity main = Host.startApp();
		main.findViewById(R.id.home_right_feedback).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Opinion.class.getName(), intent.getComponent().getClassName());
		open(intent);
		assertEquals("意见反馈", ((TextView) opinion.findViewById(R.id.top_title_txt)).getText().toString());
		assertEquals("整体体验不错，加油", row(0));

		// The text is padded with spaces, and the check on row(0) below expects it without them;
		// the input must also be empty after a successful submit.
		input().setText(" 希望反馈能看到回复 ");
		submit();
		Host.waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
		Host.waitFor(() -> "希望反馈能看到回复".equals(row(0)));
		assertEquals("整体体验不错，加油", row(1));
		assertEquals("", input().getText().toString());
	}

	@Test
	public void emptyFeedbackIsRefusedAndTheInputIsCutAtTheLimit() throws Exception {
		open(null);
		TextView count = (TextView) opinion.findViewById(R.id.opinion_count);
		assertEquals("0/200", count.getText().toString());
		// Three spaces are refused as empty, yet the counter still counts them as 3/200 and the
		// button stays enabled.
		input().setText("   ");
		submit();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertTrue(opinion.findViewById(R.id.opinion_submit).isEnabled());
		assertEquals("3/200", count.getText().toString());

		// 205 copies of one character: the input keeps only 200, the counter reads 200/200 and a
		// toast reports the limit.
		input().setText(new String(new char[205]).replace('\0', '好'));
		assertEquals(200, input().getText().length());
		assertEquals("200/200", count.getText().toString());
		assertEquals("最多只能输入200字", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loadMorePagesToTheOldestAndFailuresAreTold() throws Exception {
		open(null);
		loadMore();
		// More than 20 rows after one extra page, and the footer is gone because that page was not
		// full.
		Host.waitFor(() -> rows() > 20);
		assertEquals("希望增加夜间模式", row(rows() - 1));
		assertEquals(0, list.getFooterViewsCount());   // 不满一页：没有更多

		// With the portal stopped, both submit and pull-to-refresh must report the bad_net string,
		// keep the typed text and leave the shown rows unchanged.
		Host.stopPortal();
		String badNet = RuntimeEnvironment.getApplication().getString(R.string.bad_net);
		input().setText("断网时提交");
		submit();
		Host.waitFor(() -> badNet.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("断网时提交", input().getText().toString());
		assertTrue(opinion.findViewById(R.id.opinion_submit).isEnabled());

		// Reset so the wait below can only match a toast raised by the refresh, not the earlier
		// submit failure.
		ShadowToast.reset();
		int shown = rows();
		list.onRefresh();
		Host.waitFor(() -> badNet.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(shown, rows());
	}
}
