/*
 * Covers the phone book. phoneBook opens it from the channel menu and waits for its two
 * categories. open takes the next activity that a screen started, checks its class and builds it
 * with that same intent, so the test follows navigation one screen at a time. The first test goes
 * from category to sub-category, contact list and detail. It stars the contact into the local
 * DbUtils store, then unstars it from the starred tab. The second test searches with a keyword
 * highlight and paging. The third checks that detail falls back to a stored contact and that one
 * ContactsNetwork answers two loads through its handler.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.independent.numList.activity.ContactsChildListActivity;
import com.eldero.android.product.components.independent.numList.activity.ContactsDetailActivity;
import com.eldero.android.product.components.independent.numList.activity.ContactsListActivity;
import com.eldero.android.product.components.independent.numList.activity.ContactsSearchActivity;
import com.eldero.android.product.components.independent.numList.model.ContactsSingleEntity;
import com.eldero.android.product.components.independent.numList.network.ContactsNetwork;
import com.lidroid.xutils.DbUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The phone book: its channel's tabs, categories, contacts, detail with star, starred list and search. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** The phone book channel's tab screen, its categories on the first tab. */
	private static SlideMenuActivity phoneBook() throws Exception {
		final SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// The menu lists 19 channels, and position 13 is the phone book.
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 13, 13);
		// The category grid exists only after the tab screen is built, so the test waits for both
		// the view and its 2 cells.
		Host.waitFor(() -> main.findViewById(R.id.gridview) != null && rows(main, R.id.gridview) == 2);
		return main;
	}

	/** rows of a list's own data, without pull-to-refresh header and footer */
	private static int rows(Activity activity, int id) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(id);
		// Only a ListView has header and footer views. For a grid, nothing is subtracted.
		int extra = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount() : 0;
		return list.getAdapter().getCount() - extra;
	}

	private static <T extends Activity> T open(Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// Built with the started intent, so the new screen gets the extras the previous one
		// passed.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void aContactFoundThroughTheCategoriesIsStarredAndUnstarred() throws Exception {
		SlideMenuActivity main = phoneBook();
		assertEquals("通讯录", text(main, R.id.top_title_txt));
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ac_tab_layout);
		assertEquals("服务热线", ((TextView) tabs.getChildAt(0)).getText());
		// The top-right button opens the secondary menu, and back opens the primary menu.
		main.findViewById(R.id.top_btn_rl).performClick();
		assertTrue(main.slidingMenu.isSecondaryMenuShowing());
		main.findViewById(R.id.top_back_rl).performClick();
		assertTrue(main.slidingMenu.isMenuShowing());
		((AdapterView<?>) main.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
		final ContactsChildListActivity child = open(main, ContactsChildListActivity.class);
		Host.waitFor(() -> rows(child, R.id.ptr_listview) == 2);
		// 下级目录也是这个界面；开过下级再回来下拉刷新，答复回到这一级
		ContactsChildListActivity sub = Robolectric.buildActivity(ContactsChildListActivity.class,
				new Intent().putExtra("cateid", "11").putExtra("title", "公安局")).setup().get();
		// sub exists alongside child when the refresh starts, so the check below shows which
		// screen receives the reply.
		SingleLayoutListView childList = (SingleLayoutListView) child.findViewById(R.id.ptr_listview);
		childList.onRefresh();
		// The header's progress bar hides when the refresh has finished.
		Host.waitFor(() -> childList.findViewById(R.id.head_progressBar).getVisibility() == View.GONE);
		assertEquals(2, rows(child, R.id.ptr_listview));
		// child keeps its 2 rows and sub stays empty, so the refreshed reply reached only child.
		assertEquals(0, rows(sub, R.id.ptr_listview));
		((ListView) child.findViewById(R.id.ptr_listview)).performItemClick(null, 1, 1);
		// The contact list's title comes from the tapped sub-category.
		final ContactsListActivity people = open(child, ContactsListActivity.class);
		assertEquals("公安局", text(people, R.id.tv_title));
		Host.waitFor(() -> rows(people, R.id.ptr_listview) == 2);
		((ListView) people.findViewById(R.id.ptr_listview)).performItemClick(null, 2, 2);
		// The clicked position counts the list's header views, as ListView positions do.
		final ContactsDetailActivity detail = open(people, ContactsDetailActivity.class);
		// The detail fills after its load, so the test waits for the phone number.
		Host.waitFor(() -> text(detail, R.id.contacts_detail_mobile).equals("13800001111"));
		assertEquals("户政大厅", text(detail, R.id.contacts_detail_name));

		detail.findViewById(R.id.contacts_detail_star).performClick();
		DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
		// Starring saves the contact in the local store under its id, 502, together with its name.
		assertEquals("户政大厅", db.findById(ContactsSingleEntity.class, "502").getClassname());

		// 星标号码页：点空白处重新读取，按字母分组；长按取消星标
		tabs.getChildAt(1).performClick();
		// The starred list lives on the tab screen, in main.
		final ListView starred = (ListView) main.findViewById(R.id.listview);
		// The starred list reloads from the store only when its empty view is tapped, so the row
		// starred above appears only after this.
		starred.getEmptyView().performClick();
		Host.waitFor(() -> starred.getAdapter().getCount() == 1);
		View row = starred.getAdapter().getView(0, null, starred);
		// Starred rows are grouped under a letter header.
		assertEquals("H", text(row, R.id.contacts_item_alpha));
		// The long-click listener is called directly, with row as the clicked view.
		starred.getOnItemLongClickListener().onItemLongClick(starred, row, 0, 0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog's first option removes the star. It updates the list and deletes the stored
		// row, as the next three checks show.
		dialog.getWindow().findViewById(R.id.rl_selection1).performClick();
		assertEquals(0, starred.getAdapter().getCount());
		assertNull(db.findById(ContactsSingleEntity.class, "502"));
		assertEquals("取消星标成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchFromTheTabScreenHighlightsTheKeywordAndPages() throws Exception {
		SlideMenuActivity main = phoneBook();
		// The tab screen's setting button starts the search screen.
		main.findViewById(R.id.top_setting_btn).performClick();
		final ContactsSearchActivity search = open(main, ContactsSearchActivity.class);
		// Empty input is refused with a toast, and no search runs.
		search.findViewById(R.id.contacts_search_btn).performClick();
		assertEquals("请输入有效关键字", ShadowToast.getTextOfLatestToast());

		((TextView) search.findViewById(R.id.contacts_search_input)).setText("服务");
		search.findViewById(R.id.contacts_search_btn).performClick();
		// The first page for the keyword has 5 rows.
		Host.waitFor(() -> rows(search, R.id.contacts_search_list) == 5);
		ListView list = (ListView) search.findViewById(R.id.contacts_search_list);
		View row = list.getAdapter().getView(1, null, list);
		Spanned name = (Spanned) ((TextView) row.findViewById(R.id.contacts_item_name)).getText();
		assertEquals("报警服务台", name.toString());
		// The single color span marks the keyword: it starts at index 2 of the 5-character name
		// and ends at 4, which is the keyword's length of 2.
		ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
		assertEquals(2, name.getSpanStart(span));
		assertEquals(4, name.getSpanEnd(span));
		// 点底部加载下一页
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		// Tapping the last row, the footer, appends the next page: 5 → 6.
		Host.waitFor(() -> rows(search, R.id.contacts_search_list) == 6);
		// 新的关键字重新列出：没有结果就是空的
		((TextView) search.findViewById(R.id.contacts_search_input)).setText("没有这个号码");
		// A new keyword replaces the rows instead of appending, so no match leaves 0.
		search.findViewById(R.id.contacts_search_btn).performClick();
		Host.waitFor(() -> rows(search, R.id.contacts_search_list) == 0);
	}

	@Test
	public void detailFallsBackToTheStoredContactAndOneNetworkServesTwoRequests() throws Exception {
		// Saved before the detail opens, so the screen can show it when id 900 comes back with
		// nothing.
		DbUtils db = DbUtils.create(RuntimeEnvironment.getApplication());
		ContactsSingleEntity stored = new ContactsSingleEntity();
		stored.setId("900");
		stored.setClassname("已撤销的窗口");
		stored.setMobilephone("13600009999");
		db.saveOrUpdate(stored);
		// The cateid extra is used as the contact's id.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsDetailActivity.class).putExtra("cateid", "900");
		final ContactsDetailActivity detail = Robolectric.buildActivity(ContactsDetailActivity.class, intent).setup().get();
		// The name and phone come from the stored contact.
		Host.waitFor(() -> text(detail, R.id.contacts_detail_name).equals("已撤销的窗口"));
		assertEquals("13600009999", text(detail, R.id.contacts_detail_mobile));

		// The intent is reused with a different id. 901 has no stored copy, so the detail ends in
		// the failure toast.
		intent.putExtra("cateid", "901");
		Robolectric.buildActivity(ContactsDetailActivity.class, intent).setup();
		Host.waitFor(() -> "数据获取失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));

		final List<Object> answers = new ArrayList<>();
		// The handler runs on the main looper and records each answer's obj, so waitFor sees each
		// one as it arrives.
		ContactsNetwork network = new ContactsNetwork(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answers.add(msg.obj);
			}
		});
		network.loadDetail("601");
		Host.waitFor(() -> answers.size() == 1);
		// The second load is made on the same instance after the first answer arrived. Its answer
		// comes back as a ContactsSingleEntity.
		network.loadDetail("602");
		Host.waitFor(() -> answers.size() == 2);
		assertEquals("燃气公司", ((ContactsSingleEntity) answers.get(1)).getClassname());
	}
}
