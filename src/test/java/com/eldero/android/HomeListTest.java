package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.eldero.android.product.application.control.b.InfoListFragment;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.jni.ApiCallback;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home style 4: the site's headlines in the banner above the channel grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
		ApiCallback.indexStyle = 4;
	}

	@After
	public void defaultStyle() {
		ApiCallback.indexStyle = 2;
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	@Test
	public void theHomeShowsTheHeadlinesAndTheChannelGridAndBothOpenWhatTheyShow() throws Exception {
		final SlideMenuActivity main = Host.startApp();
		final View home = NewsHost.content(main).getView();
		assertTrue(NewsHost.content(main) instanceof InfoListFragment);
		final GridView grid = (GridView) home.findViewById(R.id.index_gridview);
		final ViewPager banner = (ViewPager) home.findViewById(R.id.news_banner_pager);
		// The grid and the banner load asynchronously; banner children exist only once headlines
		// arrive.
		Host.waitFor(() -> grid.getAdapter().getCount() == 19 && banner.getChildCount() > 0);
		assertEquals(View.VISIBLE, home.findViewById(R.id.news_banner_layout).getVisibility());
		// There are two indicator dots, one per headline.
		assertEquals(2, ((ViewGroup) home.findViewById(R.id.news_banner_indicator)).getChildCount());

		banner.getChildAt(0).performClick();
		Intent headline = shadowOf(main).getNextStartedActivity();
		// The headline's entity arrives serialized under "listEntity" inside the "bundle" extra.
		assertEquals("新年灯光秀今晚上演", ((InfoListEntity) headline.getBundleExtra("bundle").getSerializable("listEntity")).getInfotitle());

		grid.performItemClick(null, 0, 0);
		// A grid tap replaces the content fragment in place. The class named in full here lives in
		// a different package from the InfoListFragment imported above.
		Host.waitFor(() -> NewsHost.content(main) instanceof com.eldero.android.product.components.base.infoList.ui.InfoListFragment);
	}
}
