/*
 * Each test starts the app and opens one channel through NewsHost.openChannel, naming the fragment
 * class it expects. It waits for the rows, checks a row, then taps an item and reads which entity
 * was opened. opened() reads the serialized entity under "infoListEntity" when the started intent
 * has type 13 and under "listEntity" otherwise.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.waterfall.WaterfallListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment2;
import com.eldero.android.product.components.base.infoList.ui.InfoListSubFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The other channel list styles: staggered rows (本地), waterfall (图片), simple paged list (公告). */
@RunWith(RobolectricTestRunner.class)
public class ListStylesTest {
	private SlideMenuActivity main;

	@Before
	public void start() throws Exception {
		Host.startPortal();
		main = Host.startApp();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/**
	 * The channel is a position in the channel list; the component is the fragment class
	 * openChannel is expected to show.
	 */
	private ListView list(int channel, Class<?> component) throws Exception {
		return (ListView) NewsHost.openChannel(main, channel, component).getView().findViewById(R.id.list);
	}

	private InfoListEntity opened() {
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Gallery intents (type 13) carry their entity under a different key from other items.
		return (InfoListEntity) intent.getBundleExtra("bundle").getSerializable(intent.getIntExtra("type", 0) == 13 ? "infoListEntity" : "listEntity");
	}

	@Test
	public void theStaggeredListShowsTheChannelAndOpensItsItems() throws Exception {
		final ListView list = list(2, InfoListSubFragment.class);
		Host.waitFor(() -> NewsHost.rows(list) == 8);
		assertEquals("本地", ((TextView) main.findViewById(R.id.top_title_txt)).getText().toString());
		// The first position after the headers is the first data row.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("本市举办第十届读书节", ((TextView) row.findViewById(R.id.news_title)).getText().toString());
		// No footer, since the channel fits on one page.
		assertEquals(0, list.getFooterViewsCount());
		// The position counts the headers, so header count plus 1 is the second data row, 1004.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		assertEquals("1004", opened().getInfoId());
	}

	@Test
	public void theWaterfallLaysOutTheChannelsPicturesInColumnsAndOpensThem() throws Exception {
		final WaterfallListView waterfall = (WaterfallListView) NewsHost.openChannel(main, 3, InfoListFragment2.class)
				.getView().findViewById(R.id.list);
		final ArrayList<View> items = new ArrayList<View>();
		Host.waitFor(() -> {
			items.clear();
			// The waterfall's first child holds the column container as its second child, and each
			// column is a ViewGroup of item views.
			ViewGroup columns = (ViewGroup) ((ViewGroup) waterfall.getChildAt(0)).getChildAt(1);
			for (int i = 0; i < columns.getChildCount(); i++) {
				for (int j = 0; j < ((ViewGroup) columns.getChildAt(i)).getChildCount(); j++) {
					items.add(((ViewGroup) columns.getChildAt(i)).getChildAt(j));
				}
			}
			// The list is rebuilt on every poll, so items from a partial layout are not kept.
			return items.size() == 2;
		});
		assertEquals("元宵灯会今晚亮灯", ((TextView) items.get(1).findViewById(R.id.news_title)).getText().toString());
		items.get(1).performClick();
		// The second item in column order is 1011.
		assertEquals("1011", opened().getInfoId());
	}

	@Test
	public void thePagedListLoadsTheChannelAndKnowsItHasNoMorePages() throws Exception {
		// This class sits in the lowercase infolist package, a different class from
		// infoList.ui.InfoListFragment.
		final ListView list = list(4, com.eldero.android.product.components.base.infolist.ui.InfoListFragment.class);
		Host.waitFor(() -> NewsHost.rows(list) == 5);
		assertEquals(0, list.getFooterViewsCount());
		assertEquals(View.GONE, main.findViewById(R.id.message_nodata_layout).getVisibility());
		// Header count plus 4 is the fifth and last row.
		list.performItemClick(null, list.getHeaderViewsCount() + 4, 0);
		assertEquals("本市开展消防安全大检查", opened().getInfotitle());
	}
}
