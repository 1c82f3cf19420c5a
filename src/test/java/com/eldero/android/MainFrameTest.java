package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;

import com.eldero.android.product.application.control.b.IndexGridTwoFragment;
import com.eldero.android.product.components.ComponentBridge;
import com.eldero.android.product.components.base.indexFrame.model.IndexFrameEntity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideContentFragment;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.independent.vipChart.activity.VipContentActivity;
import com.eldero.android.product.components.interaction.onlineSurvey.activity.OnlineSurveyDetail;
import com.eldero.android.product.jni.ApiCallback;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The main frame: home styles, channel → component, and what the channel list does when the portal fails. */
@RunWith(RobolectricTestRunner.class)
public class MainFrameTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@After
	public void defaultStyle() {
		ApiCallback.indexStyle = 2;
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private static ListView channelList(SlideMenuActivity main) throws Exception {
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		return channels;
	}

	@Test
	public void homeStylesShowThePortalChannels() throws Exception {
		final GridView grid = (GridView) Host.startApp().findViewById(R.id.index_gridview);
		Host.waitFor(() -> grid.getAdapter().getCount() >= 9);
		// 九宫格分页：滑到底部显示下一页
		grid.setSelection(grid.getAdapter().getCount() - 1);
		Host.waitFor(() -> grid.getAdapter().getCount() == 19);
		assertEquals(3, grid.getNumColumns());
		assertEquals("要闻", ((IndexFrameEntity) grid.getAdapter().getItem(0)).getName());

		ApiCallback.indexStyle = 3;
		SlideMenuActivity main = Host.startApp();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fram) instanceof IndexGridTwoFragment);
		final GridView two = (GridView) main.findViewById(R.id.index_gridview);
		Host.waitFor(() -> two.getAdapter().getCount() == 19);
		assertEquals(2, two.getNumColumns());

		ApiCallback.indexStyle = 1;
		main = Host.startApp();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fram) instanceof SlideContentFragment);
		channelList(main);
	}

	@Test
	public void eachChannelKindMapsToItsComponent() throws Exception {
		SlideMenuActivity main = Host.startApp();
		ListView channels = channelList(main);
		ComponentBridge bridge = new ComponentBridge(main);
		String[] expected = {"infoList.ui.InfoListFragment", "CardListFragment", "InfoListSubFragment", "InfoListFragment2",
				"infolist.ui.InfoListFragment", "ColumnTabFragment", "ColumnGridFragment", "ColumnListFragment",
				"ToolbarWebFragment", "BlogListFragment", "ReportFragment", "SuggestionFragment", "OnlineSurveyDetail",
				"ContactsTabFragment", "ReaderShelfFragment", "ShopClassifyFragment", "BusMainFragment",
				"WeatherCityPagerFragment", "VipContentActivity"};
		for (int i = 0; i < expected.length; i++) {
			IndexFrameEntity channel = (IndexFrameEntity) channels.getAdapter().getItem(i);
			Fragment fragment = bridge.buildFragment(channel);
			Intent intent = bridge.buildIntent(channel);
			String target = fragment != null ? fragment.getClass().getName() : intent.getComponent().getClassName();
			assertTrue(channel.getName() + " → " + target, target.endsWith(expected[i]));
			assertTrue(fragment == null || intent == null);
		}
		Fragment web = bridge.buildFragment((IndexFrameEntity) channels.getAdapter().getItem(8));
		assertTrue(web.getArguments().getString("hudongurl").endsWith("/pages/activity.html"));
	}

	@Test
	public void tappingAChannelOpensItsScreenAndALoginChannelAsksForLoginFirst() throws Exception {
		SlideMenuActivity main = Host.startApp();
		ListView channels = channelList(main);
		channels.performItemClick(null, 12, 12);
		Intent survey = shadowOf(main).getNextStartedActivity();
		assertEquals(OnlineSurveyDetail.class.getName(), survey.getComponent().getClassName());
		assertEquals("调查", survey.getStringExtra("title"));

		channels.performItemClick(null, 18, 18);
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(UserGroupLogin.class.getName(), login.getComponent().getClassName());
		assertEquals(VipContentActivity.class.getName(), login.getStringExtra("tragetName"));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void whenThePortalFailsTheCachedChannelsStayAndTheUserIsTold() throws Exception {
		channelList(Host.startApp());
		Host.stopPortal();
		SlideMenuActivity main = Robolectric.buildActivity(SlideMenuActivity.class).setup().get();
		ListView channels = channelList(main);
		Host.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.bad_net).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(19, channels.getAdapter().getCount());
		assertNull(main.getSupportFragmentManager().findFragmentById(R.id.splash_frame));
	}
}
