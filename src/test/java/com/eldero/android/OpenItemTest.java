/*
 * Starts the portal and the app, opens the 要闻 list, and taps rows whose items have different
 * infotypes, then checks the intent each tap starts. When an intent targets the wrapper activity,
 * wrapped() creates it and reads the fragment it attaches, or gets null if the wrapper finishes
 * instead. Each row position stands for one fixed item from the portal, so the row numbers pick
 * the kind of item under test. Back handling and the column path through the wrapper are tested as
 * well.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.content.view.ArticleFragment;
import com.eldero.android.product.components.base.content.view.ToolbarWebFragment;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment;
import com.eldero.android.product.components.lbs.map.DirectionMapFragment;
import com.eldero.android.product.components.lbs.streetview.StreetViewFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Opening items: each infotype's screen through the router and the wrapper screen, failures, subscribed columns, back. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemTest {
	private SlideMenuActivity main;
	private ListView list;

	@Before
	public void start() throws Exception {
		Host.startPortal();
		main = Host.startApp();
		// Every test starts from the first page of 20 rows.
		list = (ListView) NewsHost.openChannel(main, 0, InfoListFragment.class).getView().findViewById(R.id.list);
		Host.waitFor(() -> NewsHost.rows(list) == 20);
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private Intent tap(int row) {
		// The position adds the header count; the id argument is passed as 0.
		list.performItemClick(null, list.getHeaderViewsCount() + row, 0);
		// Returns null when the tap started nothing, which the failure test relies on.
		return shadowOf(main).getNextStartedActivity();
	}

	/** the wrapper screen created (its fragments stop before their views) with the fragment it shows */
	private Fragment wrapped(Intent intent) throws Exception {
		// Only create() runs, so the shown fragment and its arguments can be read without building
		// its views.
		final WrapFragmentActivity wrap = Robolectric.buildActivity(WrapFragmentActivity.class, intent).create().get();
		// The finishing check covers an item that cannot be loaded, where no fragment ever
		// appears.
		Host.waitFor(() -> wrap.isFinishing() || wrap.getSupportFragmentManager().findFragmentById(R.id.main_fram) != null);
		return wrap.getSupportFragmentManager().findFragmentById(R.id.main_fram);
	}

	@Test
	public void eachInfoTypeOpensItsScreen() throws Exception {
		// 文章 1/2/3
		for (int row : new int[]{0, 1, 3}) {
			// Rows 0, 1 and 3 each open the wrapper with an article fragment.
			assertTrue(wrapped(tap(row)) instanceof ArticleFragment);
		}
		// 图集、专题、栏目：界面类型
		assertEquals(13, tap(4).getIntExtra("type", 0));
		// Rows 4 and 13 are told apart only by the type extra, 13 and 4 respectively.
		assertEquals(4, tap(13).getIntExtra("type", 0));
		assertEquals("107", tap(14).getBundleExtra("bundle").getString("channelId"));
		// 链接
		Fragment web = wrapped(tap(5));
		assertTrue(web instanceof ToolbarWebFragment);
		// Relative addresses are joined to server_url: server_url + "pages/vote.html" for the
		// link, and server_url + "videos/city.mp4" for the video.
		String base = RuntimeEnvironment.getApplication().getString(R.string.server_url);
		assertEquals(base + "pages/vote.html", web.getArguments().getString("hudongurl"));
		// 视频交给播放器
		Intent video = tap(6);
		// The video leaves the app as an ACTION_VIEW intent with type video/mp4, not through the
		// wrapper.
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("video/mp4", video.getType());
		assertEquals(base + "videos/city.mp4", video.getDataString());
		// 全景、地图
		assertTrue(wrapped(tap(9)) instanceof StreetViewFragment);
		// The map fragment's address argument comes from the tapped item.
		Fragment map = wrapped(tap(10));
		assertTrue(map instanceof DirectionMapFragment);
		assertEquals("奥体大街1号", map.getArguments().getString("address"));
	}

	@Test
	public void anItemWithoutItsAddressOrLocationIsNotOpenedAndTheUserIsTold() throws Exception {
		// Rows 8 and 11 start nothing, and only a toast tells the user why.
		assertNull(tap(8));
		assertEquals("没有视频地址", ShadowToast.getTextOfLatestToast());
		assertNull(tap(11));
		assertEquals("没有位置信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theWrapperClosesWhenTheItemCannotBeLoadedAndBackGoesThroughThePage() throws Exception {
		Intent article = tap(0);
		((InfoListEntity) article.getBundleExtra("bundle").getSerializable("listEntity")).setInfoId("9999");
		// The id is changed to 9999 before the wrapper is created, so the load fails, the wrapper
		// finishes without a fragment, and wrapped() returns null.
		assertNull(wrapped(article));

		// The controller is kept so the same activity can still be inspected after the back press.
		ActivityController<WrapFragmentActivity> map = Robolectric.buildActivity(WrapFragmentActivity.class, tap(10)).create();
		Host.waitFor(() -> map.get().getSupportFragmentManager().findFragmentById(R.id.main_fram) != null);
		// The back press goes through the map page, which sets result 33 and finishes the wrapper.
		map.get().onBackPressed();
		assertEquals(33, shadowOf(map.get()).getResultCode());
		assertTrue(map.get().isFinishing());
	}

	@Test
	public void aSubscribedColumnShowsItsNewsList() throws Exception {
		ColumnEntity column = new ColumnEntity();
		column.setResourceId("201");
		column.setResourceName("春节专题");
		// The "classify" extra with a ColumnEntity opens the column's own news list; the column's
		// name becomes the screen title.
		Intent intent = new Intent(main, WrapFragmentActivity.class).putExtra("from", "classify").putExtra("classifyEntity", column);
		WrapFragmentActivity wrap = Robolectric.buildActivity(WrapFragmentActivity.class, intent).setup().get();
		final ListView items = (ListView) wrap.findViewById(R.id.list);
		// Column 201 is expected to list three items.
		Host.waitFor(() -> NewsHost.rows(items) == 3);
		assertEquals("春节专题", ((TextView) wrap.findViewById(R.id.top_title_txt)).getText().toString());
		wrap.findViewById(R.id.top_back_rl).performClick();
		assertTrue(wrap.isFinishing());
	}
}
