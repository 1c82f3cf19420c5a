/*
 * Builds CommentListActivity directly through open, which waits until a given number of comments
 * has loaded. rows and row index the list past its pull-to-refresh header and footer, so position
 * 0 is always the first comment. write fills the newest dialog and submits it, so each call must
 * follow the tap that opened that dialog. The first test covers praise, a new comment and a reply,
 * all of which land at the top. The second covers refusal of blank input, the length cap, paging
 * to the end, and a refresh with the portal down.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Comments of an item, opened with the extras the article's comment button gives: list, write, reply, the input's checks, paging. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
	/**
	 * Set by open. rows and row must not be called before it.
	 */
	private CommentListActivity activity;
	private SingleLayoutListView list;

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private void open(String infoId, String title, int rows) throws Exception {
		// The item id and title vary per test, while the url and type extras are fixed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
				.putExtra("infoid", infoId).putExtra("infotitle", title).putExtra("infourl", "").putExtra("infotype", "1");
		// setup takes the activity through create, start and resume, which starts its first load.
		activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
		list = (SingleLayoutListView) activity.findViewById(R.id.comment_list);
		// Waits until the first page has arrived, so the assertions do not race the load.
		Host.waitFor(() -> rows() == rows);
	}

	private int rows() {
		// For example, 2 comments plus one header and one footer make an adapter count of 4, and
		// this returns 2.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private View row(int i) {
		// Adds the header count so that index i is the i-th comment.
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Types into the comment dialog the last tap opened and taps its submit. */
	private EditText write(String content) {
		// Uses the most recently shown dialog, so the caller must have just tapped write or reply.
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText edit = (EditText) dialog.findViewById(R.id.comment_edit);
		edit.setText(content);
		dialog.findViewById(R.id.submit).performClick();
		// Returned so the caller can read the hint or type again after a refused submit.
		return edit;
	}

	@Test
	public void anItemsCommentsAreListedAndANewCommentAndAReplyJoinThem() throws Exception {
		open("1002", "地铁2号线东延段开工建设", 2);
		assertEquals("评论", text(activity.getWindow().getDecorView(), R.id.top_title_txt));
		assertEquals("期待早日通车", text(row(0), R.id.comment_content));
		assertEquals("读书人", text(row(1), R.id.comment_name));
		// 赞一条评论：只能赞一次
		row(1).findViewById(R.id.comment_praise).performClick();
		// The label changes after the praise reply arrives, so the test waits for it.
		Host.waitFor(() -> "已赞".equals(text(row(1), R.id.comment_praise)));
		assertFalse(row(1).findViewById(R.id.comment_praise).isEnabled());
		// Only the tapped comment changes; the other keeps its original label.
		assertEquals("赞", text(row(0), R.id.comment_praise));

		activity.findViewById(R.id.comment_write_linear).performClick();
		// The surrounding spaces are stripped before posting, as the row's text below shows.
		write(" 希望早点通到我家 ");
		// The new comment is added at row 0, taking the count from 2 to 3.
		Host.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && rows() == 3);
		assertEquals("希望早点通到我家", text(row(0), R.id.comment_content));
		assertEquals("游客", text(row(0), R.id.comment_name));
		assertEquals("刚刚", text(row(0), R.id.comment_time));

		// The new comment pushed the others down, so the earlier row 1 is now row 2.
		row(2).findViewById(R.id.comment_reply).performClick();
		// The reply dialog's hint names the commenter being answered.
		assertEquals("回复 读书人", write("同感").getHint().toString());
		Host.waitFor(() -> rows() == 4);
		// A reply is shown at the top, prefixed with the name it answers.
		assertEquals("回复 读书人：同感", text(row(0), R.id.comment_content));
		// A successful submit closes the dialog.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void emptyCommentsAreRefusedTheInputIsCutAtTheLimitAndPagesLoadOnToTheOldest() throws Exception {
		open("1003", "本市举办第十届读书节", 20);
		assertEquals("读书节越办越好", text(row(0), R.id.comment_content));
		activity.findViewById(R.id.comment_write_linear).performClick();
		TextView count = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.change_text_num);
		// The counter starts at 0 out of the 140-character limit.
		assertEquals("0/140", count.getText().toString());
		// Spaces alone count as empty: the submit is refused and the dialog stays open.
		EditText edit = write("   ");
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Builds 150 identical characters: 150 null chars, each replaced with the same character.
		edit.setText(new String(new char[150]).replace('\0', '书'));
		// The input keeps only the first 140 characters, sets the counter to 140/140 and shows the
		// limit toast.
		assertEquals(140, edit.getText().length());
		assertEquals("140/140", count.getText().toString());
		assertEquals("最多只能输入140字", ShadowToast.getTextOfLatestToast());

		// The last adapter position is the footer. Tapping it loads the next page: one more
		// comment, 20 → 21. That is the last page, so the footer is removed.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		Host.waitFor(() -> rows() == 21);
		assertEquals("读书节每年都参加", text(row(20), R.id.comment_content));
		assertEquals(0, list.getFooterViewsCount());

		Host.stopPortal();
		// With the portal down, a refresh only shows the bad-network toast, and the 21 loaded
		// comments stay.
		list.onRefresh();
		String badNet = RuntimeEnvironment.getApplication().getString(R.string.bad_net);
		Host.waitFor(() -> badNet.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(21, rows());
	}
}
