/*
 * Exercises the 要闻 channel list inside the menu activity against the portal, which each test
 * starts before the app. The helpers look up views in whatever fragment currently sits in
 * main_fram, so they follow the list that openNews last attached. item() and rows() both skip
 * header views, so row 0 is always the first news item. The tests cover paging, refresh, read
 * marking, and the failure and disconnected prompts, and they wait on list sizes rather than on
 * timing.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel news list (menu → 要闻): first page and banner, load more, refresh, read state, prompt, failure. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
	/**
	 * The menu activity returned by startApp; every view lookup goes through its content fragment.
	 */
	private SlideMenuActivity main;
	/**
	 * Set by openNews and null until then, so rows() and item() may only be called after it.
	 */
	private SingleLayoutListView list;

	@Before
	public void start() throws Exception {
		Host.startPortal();
		main = Host.startApp();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private View view(int id) {
		return NewsHost.content(main).getView().findViewById(id);
	}

	private int rows() {
		return NewsHost.rows(list);
	}

	private InfoListEntity item(int row) {
		// Adapter positions count header views, so the header count is added to turn a data row
		// into an adapter position.
		return (InfoListEntity) list.getItemAtPosition(list.getHeaderViewsCount() + row);
	}

	private void openNews() throws Exception {
		list = (SingleLayoutListView) NewsHost.openChannel(main, 0, InfoListFragment.class).getView().findViewById(R.id.list);
	}

	private String prompt() {
		TextView prompt = (TextView) view(R.id.list_topmessage);
		// A hidden prompt reads as "", so assertions can compare text directly even when nothing
		// is shown.
		return prompt.getVisibility() == View.VISIBLE ? prompt.getText().toString() : "";
	}

	@Test
	public void theChannelShowsItsFirstPageAndBannerThenLoadsMoreUntilTheLastAndRefreshReplaces() throws Exception {
		openNews();
		Host.waitFor(() -> rows() == 20);
		assertEquals("要闻", ((TextView) view(R.id.top_title_txt)).getText().toString());
		assertEquals(View.VISIBLE, view(R.id.list_search).getVisibility());
		assertEquals("本市新开通三条公交线路", item(0).getInfotitle());
		// 置顶信息在图片广告中，不在列表里
		assertEquals(View.VISIBLE, view(R.id.news_banner_layout).getVisibility());
		assertEquals("新年灯光秀今晚上演", ((TextView) view(R.id.news_banner_title)).getText().toString());
		assertEquals(2, ((android.view.ViewGroup) view(R.id.news_banner_indicator)).getChildCount());

		// 点底部加载更多：第二页接在后面，是最后一页，底部去掉
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		// The adapter's last position is the footer, and clicking the view built for it requests
		// the next page.
		adapter.getView(adapter.getCount() - 1, null, list).performClick();
		// The 20 first-page rows plus 2 from the second page give 22.
		Host.waitFor(() -> rows() == 22);
		assertEquals("本市公交卡可在地铁使用", item(21).getInfotitle());
		// The footer is expected to be gone once the last page has loaded.
		assertEquals(0, list.getFooterViewsCount());

		// 下拉刷新：第一页换掉整个列表
		InfoListEntity first = item(0);
		list.onRefresh();
		// Comparing item(0) by identity makes the wait end only after the list holds new objects,
		// not the same 20 as before.
		Host.waitFor(() -> rows() == 20 && item(0) != first);
		assertEquals("本市新开通三条公交线路", item(0).getInfotitle());
		assertEquals("暂无新信息", prompt());
		// The refreshed first page brings the paging footer back.
		assertEquals(1, list.getFooterViewsCount());
	}

	@Test
	public void aTappedItemOpensAndKeepsItsReadColourAfterAReload() throws Exception {
		openNews();
		Host.waitFor(() -> rows() == 20);
		// The position includes the headers, so data row 2 is tapped; its item has id 1002 and
		// opens with type 5.
		list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
		Intent article = shadowOf(main).getNextStartedActivity();
		assertEquals(5, article.getIntExtra("type", 0));
		assertEquals("1002", ((InfoListEntity) article.getBundleExtra("bundle").getSerializable("listEntity")).getInfoId());

		// 刷新后门户的列表换掉原来的，已读的仍是已读颜色
		InfoListEntity first = item(0);
		list.onRefresh();
		Host.waitFor(() -> rows() == 20 && item(0) != first);
		// The expected colour is read from resources, so the check follows whatever
		// list_title_isread defines.
		int read = RuntimeEnvironment.getApplication().getResources().getColor(R.color.list_title_isread);
		assertTrue(item(2).isRead());
		// The row view is built fresh from the adapter, so its title colour reflects the reloaded
		// item's read flag.
		View row = ((HeaderViewListAdapter) list.getAdapter()).getView(list.getHeaderViewsCount() + 2, null, list);
		assertEquals(read, ((TextView) row.findViewById(R.id.infolist_item_title)).getCurrentTextColor());
		assertTrue(!item(0).isRead());
	}

	@Test
	public void aListThatFailsShowsItsEmptyViewAndMessageAndATapLoadsItAgain() throws Exception {
		// With the portal down, the first load is expected to fail and show the empty view and the
		// network message.
		Host.stopPortal();
		openNews();
		Host.waitFor(() -> view(R.id.list_nodata_layout).getVisibility() == View.VISIBLE);
		assertEquals("网络不给力，请检查网络设置", prompt());

		Host.startPortal();
		// The portal is back up before the empty view is tapped, so this tap reloads the full
		// first page.
		view(R.id.list_nodata_layout).performClick();
		Host.waitFor(() -> rows() == 20);
		assertEquals(View.GONE, view(R.id.list_nodata_layout).getVisibility());

		// 网络断开时顶部提示
		view(R.id.list_topmessage).setVisibility(View.GONE);
		// The prompt was hidden by hand just before, so text that shows up now can only come from
		// this broadcast of a null active network.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Host.waitFor(() -> "网络不给力，请检查网络设置".equals(prompt()));
	}
}
