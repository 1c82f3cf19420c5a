/*
 * Before each test, the app is started, the user center's search button is clicked, and the test
 * waits until the main frame holds the search InfoListFragment. results() counts only the wrapped
 * adapter's rows, while list.getCount() also includes the header and any load-more footer. The
 * tests cover search from the IME with paging, an empty keyword, a search that replaces the last
 * one, no results, and an unreachable portal.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.list.view.InfoListFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Searching the portal's news from the user center's search button: results, paging, no results, opening one. */
@RunWith(RobolectricTestRunner.class)
public class InfoSearchTest {
	/**
	 * Both fields are set afresh for each test by openSearch.
	 */
	private SlideMenuActivity main;
	private ListView list;

	@Before
	public void openSearch() throws Exception {
		Host.startPortal();
		main = Host.startApp();
		main.findViewById(R.id.home_right_search).performClick();
		Host.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fram) instanceof InfoListFragment);
		list = (ListView) main.findViewById(R.id.list);
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private int results() {
		// Once the header is added the list's adapter is a HeaderViewListAdapter, and its wrapped
		// adapter holds only the results.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	private void search(String keyword) {
		((EditText) main.findViewById(R.id.search_keyword_edittext)).setText(keyword);
		// The button path; the IME action used in the first test starts the same search.
		main.findViewById(R.id.search_txt).performClick();
	}

	private View noData() {
		return main.findViewById(R.id.nodata_layout);
	}

	@Test
	public void aKeywordFindsThePortalNewsPageByPageAndATapOpensTheItem() throws Exception {
		assertEquals("搜索", ((TextView) main.findViewById(R.id.top_title_txt)).getText().toString());
		EditText edit = (EditText) main.findViewById(R.id.search_keyword_edittext);
		edit.setText("本市");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.waitFor(() -> results() == 20);
		assertEquals("本市新开通三条公交线路", ((InfoListEntity) list.getItemAtPosition(1)).getInfotitle());
		// One header, twenty results and a load-more footer, shown because the first page came
		// back full.
		assertEquals(1 + 20 + 1, list.getCount());

		// 点底部“加载更多”：第二页接在后面，不满一页，底部去掉
		HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
		// The last adapter row is the footer, and clicking it asks for the next page.
		rows.getView(rows.getCount() - 1, null, list).performClick();
		Host.waitFor(() -> results() == 24);
		// The second page adds only four rows, so the footer is removed and the count is header
		// plus 24.
		assertEquals(1 + 24, list.getCount());
		assertEquals("本市开展消防安全大检查", ((InfoListEntity) list.getItemAtPosition(24)).getInfotitle());
		assertEquals(View.GONE, noData().getVisibility());

		list.performItemClick(null, 1, 1);
		Intent article = shadowOf(main).getNextStartedActivity();
		assertEquals(WrapFragmentActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(5, article.getIntExtra("type", 0));
		assertEquals("1001", ((InfoListEntity) article.getBundleExtra("bundle").getSerializable("listEntity")).getInfoId());
		// 链接类信息：地址由门户给出，是完整地址
		list.performItemClick(null, 14, 14);
		Intent link = shadowOf(main).getNextStartedActivity();
		assertEquals(9, link.getIntExtra("type", 0));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "pages/marathon.html",
				link.getBundleExtra("bundle").getString("hudongurl"));
	}

	@Test
	public void aSearchWithNoResultsShowsTheEmptyViewAndANewSearchReplacesTheResults() throws Exception {
		search("");
		// The empty keyword is rejected with a toast.
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

		search("地铁");
		// Two results, fewer than a page, so no footer follows them.
		Host.waitFor(() -> results() == 2);
		assertEquals(1 + 2, list.getCount());

		search("火星");
		Host.waitFor(() -> noData().getVisibility() == View.VISIBLE);
		// The new search replaces the earlier results rather than adding to them.
		assertEquals(0, results());
	}

	@Test
	public void whenThePortalCannotBeReachedTheUserIsTold() throws Exception {
		// The portal stops mid-test; the class-level stop then finds nothing to stop, and the next
		// test's startPortal builds a new one.
		Host.stopPortal();
		search("本市");
		Host.waitFor(() -> "网络不给力，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, noData().getVisibility());
		// The progress layout is hidden again after the failure.
		assertEquals(View.GONE, main.findViewById(R.id.proRelLayout).getVisibility());
	}
}
