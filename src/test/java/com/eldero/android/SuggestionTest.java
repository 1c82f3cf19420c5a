/*
 * Tests the solicitation channel under Robolectric against the portal Host starts and stops around
 * each test. Helpers open the channel from the main frame's left menu and keep its list in a
 * field, count rows without header and footer views, render one row through the adapter to read a
 * text view, open a row's detail screen from the intent it starts, and find the pager page holding
 * a given solicitation. The tests page through the list, read and leaf through details, and check
 * that read solicitations stay listed with the portal stopped. They also walk the opinion form
 * through each validation message before sending and listing the opinion.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.interaction.suggestion.activity.SuggestionCommitActivity;
import com.eldero.android.product.components.interaction.suggestion.activity.SuggestionDetailActivity;
import com.eldero.android.product.components.interaction.suggestion.activity.SuggestionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The solicitation ("征集") channel: the open solicitations kept as read, one's pages, sending an opinion, the opinions received. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
	/**
	 * Set by each test to the running app's main frame; openChannel and openDetail read it.
	 */
	private SlideMenuActivity main;
	/**
	 * The list the row helpers work on. openChannel points it at the channel list, and the opinion
	 * test later points it at the opinions list.
	 */
	private SingleLayoutListView list;

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@After
	public void stop() {
		Host.stopPortal();
	}

	/** the channel chosen in the left menu of the running app */
	private void openChannel(int rows) throws Exception {
		ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		// Position 11 in the left menu is the solicitation channel; its list view exists only
		// after the click, hence the wait before looking it up.
		channels.performItemClick(null, 11, 11);
		Host.waitFor(() -> main.findViewById(R.id.idealevy_listview) != null);
		list = (SingleLayoutListView) main.findViewById(R.id.idealevy_listview);
		// rows is the expected count once loading ends, 20 for the first page.
		Host.waitFor(() -> rows() == rows);
	}

	private int rows() {
		// Adapter counts include header and footer views; for example, 20 rows plus one header and
		// one footer give an adapter count of 22 and a result of 20.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private String text(int row, int id) {
		// Asks the adapter for a fresh view of the row, offset by the headers, so rows that are
		// off screen can be read too.
		return ((TextView) list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list).findViewById(id)).getText().toString();
	}

	/** the solicitation detail opened from a row */
	private SuggestionDetailActivity openDetail(int row) {
		// A row's click starts the detail screen, which is built from that intent so it receives
		// the row's extras.
		list.performItemClick(null, list.getHeaderViewsCount() + row, 0);
		return Robolectric.buildActivity(SuggestionDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** the page the pager shows for a solicitation, once loaded */
	private static String page(ViewPager pager, String title) {
		// A ViewPager holds only some pages as child views, each a WebView here. The one whose
		// loaded HTML contains the title is returned, and the empty string returned until then
		// lets Host.waitFor keep trying.
		for (int i = 0; i < pager.getChildCount(); i++) {
			WebView web = (WebView) pager.getChildAt(i);
			if (shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(title)) {
				return shadowOf(web).getLastLoadDataWithBaseURL().data;
			}
		}
		return "";
	}

	@Test
	public void theOpenSolicitationsAreListedKeptAndLeafedThrough() throws Exception {
		main = Host.startApp();
		openChannel(20);
		assertEquals("征集", ((TextView) main.findViewById(R.id.top_title_txt)).getText().toString());
		assertEquals("关于老城区停车场规划的意见征集", text(0, R.id.idealevy_title));
		assertEquals("开始时间:20260328", text(0, R.id.idealevy_start_time));
		// The last adapter item is the footer; clicking it loads the next page.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		Host.waitFor(() -> rows() == 22);   // 23条，有一条已结束
		assertEquals("关于旅游景区票价调整的意见征集", text(21, R.id.idealevy_title));

		SuggestionDetailActivity detail = openDetail(1);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.suggestion_pager);
		// Opening row 1 shows page index 1. The label is index+1 over the row count: 2/22 here,
		// then 3/22 after moving to index 2.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/22", ((TextView) detail.findViewById(R.id.suggestion_page_btn)).getText().toString());
		Host.waitFor(() -> page(pager, "城东公园改造").contains("现向社会公开征集意见"));
		assertTrue(page(pager, "城东公园改造").contains("20260327 - 20260430"));
		pager.setCurrentItem(2);
		assertEquals("3/22", ((TextView) detail.findViewById(R.id.suggestion_page_btn)).getText().toString());
		detail.findViewById(R.id.suggestion_ideas_btn).performClick();
		Intent ideas = shadowOf(detail).getNextStartedActivity();
		assertEquals(SuggestionListActivity.class.getName(), ideas.getComponent().getClassName());
		// The opinions button passes the id of the solicitation shown, 521 for the page at index
		// 2.
		assertEquals("521", ideas.getStringExtra("solicitationID"));

		Host.stopPortal();   // 读过的征集留在本地：没有网络时照样列出
		// A new app started with the portal down still lists the 20 rows read before.
		main = Host.startApp();
		openChannel(20);
		assertEquals("关于老城区停车场规划的意见征集", text(0, R.id.idealevy_title));
	}

	@Test
	public void anOpinionIsCheckedFieldByFieldSentAndListed() throws Exception {
		main = Host.startApp();
		openChannel(20);
		SuggestionDetailActivity detail = openDetail(0);
		detail.findViewById(R.id.suggestion_write_btn).performClick();
		SuggestionCommitActivity commit = Robolectric.buildActivity(SuggestionCommitActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		// Each step names the field to fill before submitting, or none, and the toast expected;
		// values holds what goes into that field. Trace: nothing filled gives the title prompt,
		// then title 停车难 asks for the email, abc is rejected as malformed, a valid address asks
		// for the name, and the name asks for the content.
		String[][] steps = {{"", "请输入标题"}, {"commit_title", "请输入邮箱"}, {"commit_email", "邮箱格式不正确"},
				{"commit_email", "请输入姓名"}, {"commit_name", "请输入内容"}};
		String[] values = {"", "停车难", "abc", "zhao@example.com", "赵先生"};
		for (int i = 0; i < steps.length; i++) {
			// Field names are turned into view ids through the resources, because the steps hold
			// the ids as strings.
			if (!steps[i][0].isEmpty()) {
				((TextView) commit.findViewById(commit.getResources().getIdentifier(steps[i][0], "id", commit.getPackageName()))).setText(values[i]);
			}
			commit.findViewById(R.id.top_btn_rl).performClick();
			assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
		}
		((TextView) commit.findViewById(R.id.commit_content)).setText("建议晚上开放机关单位停车场");
		commit.findViewById(R.id.top_btn_rl).performClick();
		// Sending finishes the form once the portal answers; waiting on isFinishing keeps the
		// toast from being read too early.
		Host.waitFor(() -> commit.isFinishing());
		assertEquals("提交成功，感谢您的意见", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.suggestion_ideas_btn).performClick();
		SuggestionListActivity ideas = Robolectric.buildActivity(SuggestionListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		list = (SingleLayoutListView) ideas.findViewById(R.id.idealevy_listview);
		// Three opinions are listed, with the new one first.
		Host.waitFor(() -> rows() == 3);
		assertEquals("关于老城区停车场规划的意见征集", ((TextView) ideas.findViewById(R.id.top_title_txt)).getText().toString());
		assertEquals("建议晚上开放机关单位停车场", text(0, R.id.idea_content));
		assertEquals("赵先生", text(0, R.id.idea_name));
		assertEquals("希望多建一些立体停车位", text(2, R.id.idea_content));
		assertEquals(View.VISIBLE, ideas.findViewById(R.id.top_arrow_back_img).getVisibility());
	}
}
