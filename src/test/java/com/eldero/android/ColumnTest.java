/*
 * Covers the column screens: a tab channel, a grid channel, a two-level list channel, and a
 * column-type item opened on its own. Each test opens a channel by its menu index through
 * NewsHost.openChannel with the fragment class it expects. It then waits for the views to fill and
 * checks titles and navigation. opened checks that a tapped column starts WrapFragmentActivity
 * marked "classify" and returns the ColumnEntity it carries. The grid test stops the portal
 * partway through and reopens the grid to see the cached columns. Back in the top bar opens the
 * sliding menu on a channel but finishes the wrapper screen.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.column.fragment.ColumnGridFragment;
import com.eldero.android.product.components.base.column.fragment.ColumnListFragment;
import com.eldero.android.product.components.base.column.fragment.ColumnTabFragment;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Columns: the topic channel's tabs, the column channel's grid, the service guide's two-level list, a column item. */
@RunWith(RobolectricTestRunner.class)
public class ColumnTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** the tab titles of the indicator */
	private static String tabs(View root) {
		// The indicator's first child holds one TextView per tab. The casts rely on that layout.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.column_indicator)).getChildAt(0);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < tabs.getChildCount(); i++) {
			titles.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
		}
		// Each title is followed by one space, and trim drops the last one, so two tabs compare as
		// "A B".
		return titles.toString().trim();
	}

	/** the started screen: a column's news list in the wrapper */
	private static ColumnEntity opened(android.app.Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Every column tap goes through this wrapper activity. A different target fails here
		// before the entity is read.
		assertEquals(WrapFragmentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("classify", intent.getStringExtra("from"));
		return (ColumnEntity) intent.getSerializableExtra("classifyEntity");
	}

	@Test
	public void theTopicChannelShowsItsColumnsAsTabsWithTheirListsAndPages() throws Exception {
		SlideMenuActivity main = Host.startApp();
		final View tab = NewsHost.openChannel(main, 5, ColumnTabFragment.class).getView();
		// The tabs appear only after the column list has loaded, so the test waits for the exact
		// titles.
		Host.waitFor(() -> tabs(tab).equals("春节专题 政策解读"));
		assertEquals("专题", text(tab, R.id.top_title_txt));
		// 第一页是栏目的信息列表
		Host.waitFor(() -> tab.findViewById(R.id.list) != null && NewsHost.rows((ListView) tab.findViewById(R.id.list)) == 3);
		// 点第二个标签：网页栏目
		((ViewGroup) ((ViewGroup) tab.findViewById(R.id.column_indicator)).getChildAt(0)).getChildAt(1).performClick();
		// The web page's view exists only once the second tab has been shown, so the test waits
		// for it before reading its URL.
		Host.waitFor(() -> tab.findViewById(R.id.content_webview1) != null);
		// The expected URL is the server_url string resource followed by the page's relative path.
		assertEquals(main.getString(R.string.server_url) + "pages/policy.html",
				shadowOf((WebView) tab.findViewById(R.id.content_webview1)).getLastLoadedUrl());
		// Tapping the indicator also moves the pager, to index 1.
		assertEquals(1, ((ViewPager) tab.findViewById(R.id.column_viewpager)).getCurrentItem());
		// On a channel, back opens the sliding menu instead of leaving the screen.
		tab.findViewById(R.id.top_back_rl).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void theColumnGridOpensAColumnAndShowsTheCachedColumnsWhenThePortalIsAway() throws Exception {
		SlideMenuActivity main = Host.startApp();
		final View grid = NewsHost.openChannel(main, 6, ColumnGridFragment.class).getView();
		final AdapterView<?> cells = (AdapterView<?>) grid.findViewById(R.id.classify_level_grid);
		Host.waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 3);
		assertEquals("办事指南", ((ColumnEntity) cells.getAdapter().getItem(1)).getResourceName());
		// Position 1 is the second cell, the column checked just above, and its tap starts that
		// column with resource id 302.
		cells.performItemClick(null, 1, 1);
		assertEquals("302", opened(main).getResourceId());

		// 门户不在：提示并显示 resource 表中缓存的栏目
		Host.stopPortal();
		// Another channel is opened in between, so reopening channel 6 shows the grid again while
		// the portal is down.
		NewsHost.openChannel(main, 7, ColumnListFragment.class);
		final View again = NewsHost.openChannel(main, 6, ColumnGridFragment.class).getView();
		final AdapterView<?> cached = (AdapterView<?>) again.findViewById(R.id.classify_level_grid);
		Host.waitFor(() -> cached.getAdapter() != null && cached.getAdapter().getCount() == 3);
		// Cached columns are present, so the no-data view stays hidden.
		assertEquals(View.GONE, again.findViewById(R.id.classify_nodata).getVisibility());
	}

	@Test
	public void theServiceGuideGoesDownOneLevelOpensAColumnAndComesBack() throws Exception {
		SlideMenuActivity main = Host.startApp();
		final View list = NewsHost.openChannel(main, 7, ColumnListFragment.class).getView();
		final ListView rows = (ListView) list.findViewById(R.id.classify_mult_list);
		// Two entries at the top level.
		Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		// Tapping a parent refills this same list with its children rather than starting a new
		// screen. That is why the test waits on the first item's name and not just the count,
		// which is 2 at both levels.
		rows.performItemClick(null, 0, 0);
		Host.waitFor(() -> rows.getAdapter().getCount() == 2 && "身份证办理".equals(((ColumnEntity) rows.getItemAtPosition(0)).getResourceName()));
		assertEquals("户籍办理", text(list, R.id.top_title_txt));
		// The back arrow shows once the list is one level down.
		assertEquals(View.VISIBLE, list.findViewById(R.id.top_arrow_back_img).getVisibility());
		rows.performItemClick(null, 1, 1);
		// Position 1 at the lower level is a leaf column, which opens its news list.
		assertEquals("412", opened(main).getResourceId());

		// The first back returns the list to the top level and restores its title. Only the second
		// back, at the top level, opens the menu.
		list.findViewById(R.id.top_back_rl).performClick();
		assertEquals("户籍办理", ((ColumnEntity) rows.getItemAtPosition(0)).getResourceName());
		assertEquals("服务指南", text(list, R.id.top_title_txt));
		list.findViewById(R.id.top_back_rl).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void aColumnItemOpensTheColumnsTabsOnItsOwn() throws Exception {
		// ArticleTest.open starts item 1041 in a WrapFragmentActivity. For this column-type item,
		// the tab screen is shown inside the wrapper.
		final WrapFragmentActivity wrap = ArticleTest.open("1041");
		Host.waitFor(() -> wrap.findViewById(R.id.column_indicator) != null && tabs(wrap.getWindow().getDecorView()).equals("政务公开 办事指南 便民信息"));
		// The tab fragment is hosted in main_fram of the wrapper.
		Fragment tab = wrap.getSupportFragmentManager().findFragmentById(R.id.main_fram);
		assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.top_arrow_back_img).getVisibility());
		// Here back finishes the wrapper, because there is no channel menu to open.
		tab.getView().findViewById(R.id.top_back_rl).performClick();
		assertTrue(wrap.isFinishing());
	}
}
