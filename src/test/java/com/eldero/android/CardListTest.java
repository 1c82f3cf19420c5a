/*
 * Runs the card channel end to end under Robolectric, with the portal started before each test and
 * stopped once after the class. The test opens channel 1 from the main activity and waits for four
 * card rows. It checks titles at positions counted past the list's header views, then clicks an
 * item and a picture page and reads which item each started screen carries. Finally it taps the
 * load-more footer twice: once for a page with cards and once for an empty page.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.base.cardInfoList.ui.CardListFragment;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card channel (热点): a card a tag (big first item, the rest below) or a picture group, paged by tags. */
@RunWith(RobolectricTestRunner.class)
public class CardListTest {

	@Before
	public void portal() throws Exception {
		// Runs before every test, so each test starts with a reachable portal even if an earlier
		// test stopped it.
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static InfoListEntity opened(SlideMenuActivity main) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The entity sits in the "bundle" extra under a key chosen by the "type" extra: type 13
		// uses "infoListEntity", and any other type uses "listEntity", including a missing extra,
		// which reads as 0.
		return (InfoListEntity) intent.getBundleExtra("bundle").getSerializable(intent.getIntExtra("type", 0) == 13 ? "infoListEntity" : "listEntity");
	}

	@Test
	public void theCardsOfTheChannelShowPageByPageAndOpenTheirItems() throws Exception {
		SlideMenuActivity main = Host.startApp();
		View card = NewsHost.openChannel(main, 1, CardListFragment.class).getView();
		final ListView list = (ListView) card.findViewById(R.id.card_list);
		Host.waitFor(() -> NewsHost.rows(list) == 4);
		assertEquals("热点", text(card, R.id.top_title_txt));
		HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
		// Cards start after the header views, so every position below is offset by this count.
		int first = list.getHeaderViewsCount();
		// The first card row holds both the tag's title and its big first item.
		assertEquals("今日热点", text(rows.getView(first, null, list), R.id.card_top_title));
		assertEquals("本市发布空气质量年报", text(rows.getView(first, null, list), R.id.card_item_title));
		assertEquals("新能源汽车充电桩建设提速", text(rows.getView(first + 2, null, list), R.id.card_infolist_item_title));
		View group = rows.getView(first + 3, null, list);
		assertEquals("城南湿地公园正式开放", text(group, R.id.card_item_title));

		// Position first + 1 is the second card row; clicking it starts the item screen, and
		// opened reads that screen's entity.
		list.performItemClick(null, first + 1, 0);
		assertEquals("1009", opened(main).getInfoId());
		ViewPager pictures = (ViewPager) group.findViewById(R.id.card_item_viewpager);
		((View) pictures.getAdapter().instantiateItem(pictures, 1)).performClick();
		assertEquals("1011", opened(main).getInfoId());

		// 滑到底：提示条“点击加载更多”，点它读下一页；读到空页后不再加载
		final TextView prompt = (TextView) card.findViewById(R.id.list_topmessage);
		// Pass one loads a page with cards and keeps the footer (1); pass two gets an empty page
		// and the footer is removed (0). The count goes 4 → 6 after the first pass and stays at 6
		// after the second.
		for (final int footers : new int[]{1, 0}) {
			// The last adapter position is the footer row, and clicking it brings up the load-more
			// prompt.
			rows.getView(rows.getCount() - 1, null, list).performClick();
			assertEquals("点击加载更多", prompt.getText().toString());
			prompt.performClick();
			Host.waitFor(() -> prompt.getVisibility() == View.GONE && list.getFooterViewsCount() == footers);
			assertEquals(6, NewsHost.rows(list));
		}
		// Position first + 4 is the fifth card, which came in with the second page.
		assertEquals("出行", text(rows.getView(first + 4, null, list), R.id.card_top_title));
	}
}
