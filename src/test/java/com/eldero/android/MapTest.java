/*
 * Drives the map screens through Robolectric against the portal that Host starts before each test
 * and stops once after the class. openPlace builds a place item, routes it through InfoListRouter
 * into a WrapFragmentActivity and returns the page once its main fragment is attached; the tests
 * then read what that page loaded or drew. Location is shared through the "mapinfo" preferences:
 * one test reads what the app start writes there, another writes it first so the directions page
 * takes it as the origin.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.eldero.android.product.components.InfoListRouter;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.tencent.tencentmap.streetviewsdk.StreetViewShow;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Maps and location: the place of an article in directions and in street view, and the user's location. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** Opens a place item of the portal's news as a list opens it: the page loads the item by its id. */
	static WrapFragmentActivity openPlace(String infoId, String poiType, String location) throws Exception {
		InfoListEntity entity = new InfoListEntity();
		entity.setInfoId(infoId);
		entity.setInfoType("7");
		entity.setPoitype(poiType);
		entity.setPoiLocation(location);
		Intent intent = InfoListRouter.buildIntent(RuntimeEnvironment.getApplication(), entity, "", "");
		WrapFragmentActivity page = Robolectric.buildActivity(WrapFragmentActivity.class, intent).setup().get();
		// Callers look up views such as the web view right after this returns, so the page is
		// handed back only once a fragment sits in main_fram.
		Host.waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.main_fram) != null);
		return page;
	}

	@Test
	public void theStartSavesTheUsersPlaceInBaiduCoordinates() throws Exception {
		Host.startApp();
		SharedPreferences mapinfo = RuntimeEnvironment.getApplication().getSharedPreferences("mapinfo", Context.MODE_PRIVATE);
		// The default given to getString equals the compared value, so the wait ends only once the
		// start has stored a different latitude.
		Host.waitFor(() -> !"39.915".equals(mapinfo.getString("latitude", "39.915")));
		assertEquals("北京市东城区东长安街", mapinfo.getString("locationName", ""));
		assertEquals("北京市", mapinfo.getString("locationCity", ""));
		// GPS 坐标经百度坐标转换后略向东北
		assertEquals(39.9227, Double.parseDouble(mapinfo.getString("latitude", "")), 1e-3);
		assertEquals(116.4167, Double.parseDouble(mapinfo.getString("longitude", "")), 1e-3);
	}

	@Test
	public void directionsFromHereToAnArticlesPlace() throws Exception {
		SharedPreferences.Editor mapinfo = RuntimeEnvironment.getApplication().getSharedPreferences("mapinfo", Context.MODE_PRIVATE).edit();
		// commit writes synchronously, so the origin is stored before the page opens and builds
		// its URL from it.
		mapinfo.putString("latitude", "39.92").putString("longitude", "116.41").putString("locationName", "东长安街").commit();
		WrapFragmentActivity page = openPlace("1038", "1", "32.0420,118.7710");
		WebView web = (WebView) page.findViewById(R.id.webview);
		String url = shadowOf(web).getLastLoadedUrl();
		// The origin comes from the stored preferences and the destination from the item's
		// location plus a place name the test never sets, which the page receives with the item.
		assertTrue(url, url.contains("origin=latlng:39.92,116.41|name:东长安街&destination=latlng:32.0420,118.7710|name:奥体大街1号"));
		// 页面里的安装包链接交给系统下载
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.com/map.apk"));
		assertEquals("http://www.example.com/map.apk", shadowOf(page).getNextStartedActivity().getDataString());
		page.findViewById(R.id.webview_refresh_btn).performClick();
		page.findViewById(R.id.top_back_rl).performClick();
		// The back tap gives result code 33 and finishes the page; the street-view test expects
		// the same code from the system back key.
		assertEquals(33, shadowOf(page).getResultCode());
		assertTrue(page.isFinishing());
	}

	@Test
	public void streetViewOfAnArticlesPlaceMarksIt() throws Exception {
		// The markers are cleared first so the list asserted below holds only this page's marker.
		StreetViewShow.getInstance().markers().clear();
		WrapFragmentActivity page = openPlace("1037", "3", "32.0603,118.7969");
		// 度数乘以 1E6 取整（小数截去）
		assertEquals("[32060299,118796900 poi 32x32]", StreetViewShow.getInstance().markers().toString());
		assertEquals(1, ((android.view.ViewGroup) page.findViewById(R.id.layout)).getChildCount());
		page.onBackPressed();
		assertEquals(33, shadowOf(page).getResultCode());
	}
}
