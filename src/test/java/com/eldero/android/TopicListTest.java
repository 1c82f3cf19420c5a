/*
 * Opens the first channel's news list in the running app, taps the topic entry at row 13 and
 * follows the started intent into the wrapper screen. That screen must hold the alternate list
 * fragment with the topic's three items and no footer. Its first item then starts an article, and
 * the back button finishes the wrapper.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.ui.InfoListAltFragment;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic item in a channel list opens the topic's own list in the wrapper screen. */
@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	@Test
	public void aTopicItemOpensTheTopicListWhoseItemsOpenInTurn() throws Exception {
		SlideMenuActivity main = Host.startApp();
		final ListView list = (ListView) NewsHost.openChannel(main, 0, InfoListFragment.class).getView().findViewById(R.id.list);
		Host.waitFor(() -> NewsHost.rows(list) == 20);
		// Row 13 after the headers is the topic; its intent carries type 4, while an item inside
		// the topic carries type 5.
		list.performItemClick(null, list.getHeaderViewsCount() + 13, 0);
		Intent topic = shadowOf(main).getNextStartedActivity();
		assertEquals(4, topic.getIntExtra("type", 0));

		WrapFragmentActivity wrap = Robolectric.buildActivity(WrapFragmentActivity.class, topic).setup().get();
		Fragment fragment = wrap.getSupportFragmentManager().findFragmentById(R.id.main_fram);
		assertTrue(fragment instanceof InfoListAltFragment);
		final ListView items = (ListView) fragment.getView().findViewById(R.id.list);
		Host.waitFor(() -> NewsHost.rows(items) == 3);
		assertEquals("春节专题", ((TextView) wrap.findViewById(R.id.top_title_txt)).getText().toString());
		// A topic with three items shows no load-more footer.
		assertEquals(0, items.getFooterViewsCount());

		items.performItemClick(null, items.getHeaderViewsCount(), 0);
		Intent article = shadowOf(wrap).getNextStartedActivity();
		assertEquals(5, article.getIntExtra("type", 0));
		// The article's entity travels inside the bundle extra named bundle, under the key
		// listEntity.
		assertEquals("庙会活动安排出炉", ((InfoListEntity) article.getBundleExtra("bundle").getSerializable("listEntity")).getInfotitle());

		wrap.findViewById(R.id.top_back_rl).performClick();
		assertTrue(wrap.isFinishing());
	}
}
