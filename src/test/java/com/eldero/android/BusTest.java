/*
 * Drives the smart bus channel end to end against the local portal and the test map and location
 * libraries. openBus opens the channel, item 16 of the 19 in the left menu, and switches its pager
 * to a tab; the tests use tab 0 for nearby stops, 1 for station search, 2 for line search and 3
 * for transfers. next checks and builds the screen a tap started, page finds a pager page's view
 * by fragment class, and rows joins the texts of on-screen rows. The tests cover stations, lines
 * in both directions, transfers, maps, street view, navigation and search history, one of them
 * after moving the device location to Nanjing.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.eldero.android.product.application.MyApplication;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusLineActivity;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusMainActivity;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusStationActivity;
import com.eldero.android.product.components.independent.smartbus.control.activity.SmartBusStationListActivity;
import com.eldero.android.product.components.independent.smartbus.control.fragment.RouteSearchFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.SecondBusLineFragment;
import com.eldero.android.product.components.independent.smartbus.control.fragment.StationSearchFragment;
import com.eldero.android.product.components.independent.smartbus.db.HistoryDao;
import com.eldero.android.product.components.independent.smartbus.model.entity.BusCategoryEntity;
import com.eldero.android.product.components.independent.smartbus.util.BNavigatorActivity;
import com.eldero.android.product.components.lbs.streetview.StreetViewFragment;
import com.tencent.tencentmap.streetviewsdk.StreetViewShow;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Smart bus: its channel, located home with tabs, stations, lines, transfers, maps and navigation. */
@RunWith(RobolectricTestRunner.class)
public class BusTest {

	/**
	 * The portal is started before every test but stopped only once after the class.
	 */
	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** The view of the page of this class in the pager shown in the container. */
	static View page(FragmentActivity activity, int container, Class<?> type) {
		// Pager pages are child fragments of the fragment in the container, so the search runs in
		// its child fragment manager; an AssertionError naming the class is thrown when none
		// matches.
		for (Fragment fragment : activity.getSupportFragmentManager().findFragmentById(container).getChildFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return fragment.getView();
			}
		}
		throw new AssertionError(type);
	}

	/** The bus channel from the left menu, located, on the given tab. */
	static SlideMenuActivity openBus(int tab) throws Exception {
		SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// The channel list must be complete before item 16 is tapped.
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 16, 16);
		Host.waitFor(() -> main.findViewById(R.id.pager) != null);
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(tab);
		Host.waitFor(() -> true);
		return main;
	}

	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		// Takes the last intent the screen started, checks where it goes, then builds and sets up
		// that screen with it.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		Host.waitFor(() -> true);
		return activity;
	}

	/** The texts of the rows' views of this id. */
	static String rows(ListView list, int id) {
		// Only child views on screen are read; a row without a TextView of that id adds nothing,
		// and each text gets a trailing bar.
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			View text = list.getChildAt(i).findViewById(id);
			rows.append(text instanceof TextView ? ((TextView) text).getText() + "|" : "");
		}
		return rows.toString();
	}

	@Test
	public void homeLocatesTheUserAndStationSearchLeadsToTheLinesThroughAStop() throws Exception {
		SlideMenuActivity main = openBus(1);
		assertEquals("北京公交", ((TextView) main.findViewById(R.id.title)).getText().toString());
		String screen = Host.screen(main.findViewById(R.id.main_fram));
		// The screen dump is the failure message, so a failing check prints what was shown.
		assertTrue(screen, screen.contains("\"附近\"") && screen.contains("\"换乘\""));
		// Home shows the nearest stop and its distance, worked out from the device location.
		assertTrue(screen, screen.contains("#tv_bus_station \"天安门东\"") && screen.contains("#tv_distance \"828米\""));

		main.findViewById(R.id.btn_station_search).performClick();
		// An empty search only shows a toast and starts no screen.
		assertEquals("请输入站点名！", ShadowToast.getTextOfLatestToast());
		((EditText) main.findViewById(R.id.et_hint)).setText("天安门");
		main.findViewById(R.id.btn_station_search).performClick();
		SmartBusStationListActivity list = next(main, SmartBusStationListActivity.class);
		ListView stations = (ListView) list.findViewById(R.id.lv_station);
		Host.waitFor(() -> stations.getChildCount() == 3);
		// The list has three children but only two carry the text view, so two names come back.
		assertEquals("天安门西|天安门东|", rows(stations, R.id.tv_message01));
		// Child 2 is the second named station, 天安门东, the one the next screen is opened for.
		stations.performItemClick(stations.getChildAt(2), 2, 2);

		SmartBusStationActivity station = next(list, SmartBusStationActivity.class);
		ListView lines = (ListView) station.findViewById(R.id.lv_station);
		Host.waitFor(() -> lines.getChildCount() == 4);
		assertEquals("1路|52路|地铁1号线|", rows(lines, R.id.tv_line_name));
		// 只列点的这一站的线路：建国门南的52路不算
		Intent jianguomen = new Intent(list, SmartBusStationActivity.class).putExtra("message", "建国门").putExtra("title", "建国门");
		ListView metro = (ListView) Robolectric.buildActivity(SmartBusStationActivity.class, jianguomen).setup().get().findViewById(R.id.lv_station);
		Host.waitFor(() -> "地铁1号线|地铁2号线|".equals(rows(metro, R.id.tv_line_name)));

		// 选过的站点记入站点历史
		main = openBus(1);
		ListView history = (ListView) main.findViewById(R.id.lv_history01);
		assertEquals("天安门东|", rows(history, R.id.tv_message01));
		history.performItemClick(history.getChildAt(0), 0, 0);
		assertEquals("天安门东", shadowOf(main).getNextStartedActivity().getStringExtra("message"));
	}

	@Test
	public void lineSearchShowsBothDirectionsWithTheirStopsAndHours() throws Exception {
		SlideMenuActivity main = openBus(2);
		View lines = page(main, R.id.demo, StationSearchFragment.class);
		((EditText) lines.findViewById(R.id.et_hint)).setText("1");
		lines.findViewById(R.id.btn_station_search).performClick();
		SmartBusLineActivity line = next(main, SmartBusLineActivity.class);
		// The search text 1 is sent on as the line name 1路.
		assertEquals("1路", line.getIntent().getStringExtra("message"));
		Host.waitFor(() -> line.findViewById(R.id.lv_lineAllstation) != null);
		ListView up = (ListView) line.findViewById(R.id.lv_lineAllstation);
		Host.waitFor(() -> up.getChildCount() > 0);
		assertEquals("05:00-23:00", ((TextView) line.findViewById(R.id.start_end_time)).getText().toString());
		assertTrue(rows(up, R.id.tv_message01).startsWith("老山公交场站|木樨地|"));
		// 线路页的站（名带“公交车站”）：列这个公交站的线路
		up.performItemClick(up.getChildAt(1), 1, 1);
		ListView stop = (ListView) Robolectric.buildActivity(SmartBusStationActivity.class, shadowOf(line).getNextStartedActivity()).setup().get().findViewById(R.id.lv_station);
		Host.waitFor(() -> "1路|52路|".equals(rows(stop, R.id.tv_line_name)));

		ViewPager pager = (ViewPager) line.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		Host.waitFor(() -> true);
		// The second pager page of the line screen holds the opposite direction.
		ListView down = (ListView) page(line, R.id.main_fram, SecondBusLineFragment.class).findViewById(R.id.lv_lineAllstation);
		Host.waitFor(() -> down.getChildCount() > 0);
		assertTrue(rows(down, R.id.tv_message01).startsWith("四惠枢纽站|日坛路|"));
		down.performItemClick(down.getChildAt(0), 0, 0);
		// The stop name is sent on with 公交车站 appended.
		assertEquals("四惠枢纽站公交车站", shadowOf(line).getNextStartedActivity().getStringExtra("message"));
		// 下行线路的地图：各站标记并连线
		line.findViewById(R.id.tv_map).performClick();
		SmartBusMainActivity map = next(line, SmartBusMainActivity.class);
		Host.waitFor(() -> map.findViewById(R.id.pb_map).getVisibility() == View.GONE);
		List<?> drawn = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.bus_map)).getBaiduMap().drawn();
		// Twelve items are drawn for the down direction, and the first is the marker for its first
		// stop.
		assertEquals(12, drawn.size());
		assertEquals("四惠枢纽站", ((MarkerOptions) drawn.get(0)).getTitle());

		// 搜过的线路记入线路历史
		main = openBus(2);
		// Line history keeps the text as typed, 1, not the line name.
		assertEquals("1|", rows((ListView) page(main, R.id.demo, StationSearchFragment.class).findViewById(R.id.lv_history01), R.id.tv_message01));

		// 在南京：1路也有上下行
		BDLocation here = LocationClient.deviceLocation;
		// The device location is moved to Nanjing for this part and restored in finally, so later
		// checks and tests keep the default city.
		LocationClient.deviceLocation = new BDLocation(32.0417, 118.7839, "南京市玄武区新街口", "南京市");
		try {
			main = openBus(2);
			lines = page(main, R.id.demo, StationSearchFragment.class);
			((EditText) lines.findViewById(R.id.et_hint)).setText("1");
			lines.findViewById(R.id.btn_station_search).performClick();
			SmartBusLineActivity nanjing = next(main, SmartBusLineActivity.class);
			Host.waitFor(() -> nanjing.findViewById(R.id.pager) != null);
			((ViewPager) nanjing.findViewById(R.id.pager)).setCurrentItem(1);
			Host.waitFor(() -> true);
			ListView back = (ListView) page(nanjing, R.id.main_fram, SecondBusLineFragment.class).findViewById(R.id.lv_lineAllstation);
			Host.waitFor(() -> back.getChildCount() > 0);
			assertTrue(rows(back, R.id.tv_message01).startsWith("南京站|鼓楼|新街口|"));
		} finally {
			LocationClient.deviceLocation = here;
		}
	}

	@Test
	public void transferPlansFromHereToAChosenPlaceWithTheirSteps() throws Exception {
		SlideMenuActivity main = openBus(3);
		View route = page(main, R.id.demo, RouteSearchFragment.class);
		assertEquals("我的位置", ((EditText) route.findViewById(R.id.et_start)).getText().toString());
		EditText end = (EditText) route.findViewById(R.id.et_end);
		end.requestFocus();
		end.setText("北京站");
		ListView tips = (ListView) route.findViewById(R.id.lv_tips);
		// Text typed into the focused destination field brings up three place suggestions.
		Host.waitFor(() -> tips.getChildCount() == 3);
		assertEquals("北京站口东|北京站|北京站|", rows(tips, R.id.tv_message01));
		tips.performItemClick(tips.getChildAt(0), 0, 0);

		SmartBusLineActivity transfer = next(main, SmartBusLineActivity.class);
		ListView plans = (ListView) transfer.findViewById(R.id.lv_transit);
		Host.waitFor(() -> plans.getChildCount() > 1);
		// 线路名取自“乘坐…经过”之间，步行米数取自“步行…米”
		assertEquals("1路|52路|地铁1号线|地铁1号线-地铁2号线|", rows(plans, R.id.tv_transfer_name));
		// Row 1 shows time, length and walking distance for the plan it describes.
		assertEquals("18分钟|3.251公里|步行828米", ((TextView) plans.getChildAt(1).findViewById(R.id.tv_transfer_message)).getText());
		// Tapping a plan replaces the list with its steps: a start row, then a bus step with its
		// stop count and the stop to get off at.
		plans.performItemClick(plans.getChildAt(1), 1, 1);
		Host.waitFor(() -> plans.getChildAt(2).findViewById(R.id.bus_down) != null);
		assertEquals("我的位置", ((TextView) plans.getChildAt(1).findViewById(R.id.tv_start_where)).getText());
		assertEquals("经过2站", ((TextView) plans.getChildAt(2).findViewById(R.id.bus_transfer_stations)).getText());
		assertEquals("北京站口东下车", ((TextView) plans.getChildAt(2).findViewById(R.id.bus_down)).getText());
		// Tapping the bottom bar turns the steps back into plan rows, which the wait checks.
		transfer.findViewById(R.id.rl_transit_bottom).performClick();
		Host.waitFor(() -> plans.getChildAt(1).findViewById(R.id.tv_transfer_name) != null);
	}

	@Test
	public void aNearbyStopShowsOnTheMapAndInStreetViewAndCanBeNavigatedTo() throws Exception {
		SlideMenuActivity main = openBus(0);
		// The first nearby row has one button for the map and one for street view.
		View row = ((ListView) main.findViewById(R.id.lv_near)).getChildAt(0);
		row.findViewById(R.id.ll_jump_map).performClick();
		SmartBusMainActivity map = next(main, SmartBusMainActivity.class);
		BaiduMap drawn = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.bus_map)).getBaiduMap();
		MarkerOptions marker = (MarkerOptions) drawn.drawn().get(0);
		assertEquals("天安门东地图", marker.getTitle());
		assertEquals(39.9079, marker.getPosition().latitude, 1e-9);

		map.findViewById(R.id.rl_map_bottom).performClick();
		// The navigation screen is started after some processing, so the test waits for the start
		// before taking the intent.
		Host.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);
		BNavigatorActivity navi = next(map, BNavigatorActivity.class);
		assertEquals("我的位置", navi.getIntent().getStringExtra("start_name"));
		assertEquals("天安门东地图", navi.getIntent().getStringExtra("end_name"));
		// The navigation screen holds exactly one view in its container.
		assertEquals(1, ((ViewGroup) navi.findViewById(R.id.navi_activty)).getChildCount());
		navi.findViewById(R.id.top_back_rl).performClick();
		assertTrue(navi.isFinishing());

		row.findViewById(R.id.ll_jump_scape).performClick();
		SmartBusMainActivity street = next(main, SmartBusMainActivity.class);
		assertTrue(street.getSupportFragmentManager().findFragmentById(R.id.bus_map) instanceof StreetViewFragment);
		// Street view gets the stop in millionths of a degree: 39.9079 becomes 39907900.
		assertEquals("[39907900,116401100 poi 32x32]", StreetViewShow.getInstance().markers().toString());
	}

	@Test
	public void historyKeepsTheNewestFivePerKindAndASearchWithoutResultSaysSo() throws Exception {
		// Six lines go into history with times one second apart, so 6路 is the newest.
		HistoryDao history = new HistoryDao(RuntimeEnvironment.getApplication());
		for (int i = 1; i <= 6; i++) {
			BusCategoryEntity line = new BusCategoryEntity();
			line.setTypeName(i + "路");
			line.setTypeCode("2026-12-11 10:00:0" + i);
			history.insertLineHistory(line);
		}
		StringBuilder names = new StringBuilder();
		for (BusCategoryEntity line : history.queryHistory(3)) {
			names.append(line.getTypeName()).append('|');
		}
		// Only the newest five survive, newest first, so 1路 is dropped; queryHistory(2) has none
		// of these rows.
		assertEquals("6路|5路|4路|3路|2路|", names.toString());
		assertEquals(0, history.queryHistory(2).size());

		((MyApplication) RuntimeEnvironment.getApplication()).extras.put("city", "北京");
		// A city is set in the application's extras before the search; a place with no stations
		// shows the no-data view and hides the list.
		Intent search = new Intent(RuntimeEnvironment.getApplication(), SmartBusStationListActivity.class).putExtra("message", "火星");
		SmartBusStationListActivity list = Robolectric.buildActivity(SmartBusStationListActivity.class, search).setup().get();
		Host.waitFor(() -> list.findViewById(R.id.ll_nodata3).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.findViewById(R.id.lv_station).getVisibility());
	}
}
