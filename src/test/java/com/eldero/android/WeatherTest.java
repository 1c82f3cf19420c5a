/*
 * Covers the weather channel: following cities from the add-city search, reading a city's page,
 * and managing the followed cities. follow() types into the search until it finds something, then
 * picks the first hit. cityPage() waits for the page indicator to name the city and returns the
 * weather list of the page fragment whose city argument matches. The portal is started before each
 * test and stopped only once, after the whole class.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.servicelife.weather.activity.WeatherAddCity;
import com.eldero.android.product.components.servicelife.weather.citypicker.WeatherCityListFragment;
import com.eldero.android.product.components.servicelife.weather.model.WeatherCityChooseEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Weather: followed cities, one page each with its weather from the portal, adding and choosing cities. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Follows a city found by what is typed into the add-city search. */
	static void follow(WeatherAddCity add, String typed) throws Exception {
		EditText edit = (EditText) add.findViewById(R.id.weather_search_edit);
		ListView found = (ListView) add.findViewById(R.id.weather_search_list);
		// 城市码表在后台读出，读出前输入的查不到：查不到就再输入一次
		Host.waitFor(() -> {
			// The text is set again on every pass of the wait, because a search typed before the
			// city table is read finds nothing.
			edit.setText(typed);
			return found.getAdapter().getCount() > 0;
		});
		// The click needs the first row's view, which exists only after the list has laid out its
		// children.
		Host.waitFor(() -> found.getChildCount() > 0);
		found.performItemClick(found.getChildAt(0), 0, 0);
		Host.waitFor(() -> true);
	}

	/** The weather list of the city page shown. */
	static ListView cityPage(SlideMenuActivity main, String city) throws Exception {
		// The indicator reads the city name followed by position/count, for example the name and
		// then 2/2, so startsWith matches on the name alone.
		Host.waitFor(() -> text(main.findViewById(R.id.main_fram), R.id.weather_indicator).startsWith(city));
		// Each followed city is a child fragment of the main frame's fragment, told apart by the
		// WeatherCityChooseEntity in its "cityInfo" argument.
		for (Fragment page : main.getSupportFragmentManager().findFragmentById(R.id.main_fram).getChildFragmentManager().getFragments()) {
			if (page instanceof WeatherCityListFragment
					&& city.equals(((WeatherCityChooseEntity) page.getArguments().getSerializable("cityInfo")).getCityName())) {
				ListView list = (ListView) page.getView().findViewById(R.id.weather_list);
				// More than two children means the weather rows have been built.
				Host.waitFor(() -> list.getChildCount() > 2);
				return list;
			}
		}
		// If no page carries the city, the test fails with the city's name.
		throw new AssertionError(city);
	}

	@Test
	public void followingACityShowsItsWeather() throws Exception {
		SlideMenuActivity main = Host.startApp();
		ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		// Row 17 of the 19 channels is weather; with no city followed yet, it leads to the
		// add-city screen.
		channels.performItemClick(null, 17, 17);
		Host.waitFor(() -> true);
		// 还没有关注的城市：先去添加
		WeatherAddCity add = BusTest.next(main, WeatherAddCity.class);
		follow(add, "nanj");
		GridView chosen = (GridView) add.findViewById(R.id.weather_chosen_grid);
		assertEquals(View.VISIBLE, chosen.getVisibility());
		assertEquals("南京", text(chosen.getChildAt(0), R.id.weather_choose_name));
		// Following an already followed city only shows the already-added toast and keeps a single
		// entry.
		follow(add, "南");
		assertEquals("此城市已添加过", ShadowToast.getTextOfLatestToast());
		assertEquals(1, chosen.getAdapter().getCount());

		ListView rows = cityPage(main, "南京");
		assertEquals("9℃", text(rows, R.id.weather_temperature));
		assertEquals("多云", text(rows, R.id.weather_text));
		assertEquals("南风3级", text(rows, R.id.weather_hour_wind1));
		assertEquals("空气质量指数 75", text(rows, R.id.weather_aqi));
		// Adapter position 4 is a daily forecast row, built directly through getView.
		View day = rows.getAdapter().getView(4, null, rows);
		assertEquals("周五", text(day, R.id.weather_week));
		assertEquals("4℃~12℃", text(day, R.id.weather_day_temp));
		// Clicking the first row expands the second, which holds the humidity.
		rows.findViewById(R.id.weather_row_one).performClick();
		assertEquals(View.VISIBLE, rows.findViewById(R.id.weather_row_two).getVisibility());
		assertEquals("湿度 45%", text(rows, R.id.weather_humidity));

		// 管理城市：加关注北京，翻到北京
		rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).findViewById(R.id.weather_settings).performClick();
		add = BusTest.next(main, WeatherAddCity.class);
		follow(add, "bj");
		// The first chosen entry shows its city's temperature range.
		assertEquals("4~12℃", text(((GridView) add.findViewById(R.id.weather_chosen_grid)).getChildAt(0), R.id.weather_choose_temp));
		// The next button on the first city's page moves to the second followed city, shown as 2
		// of 2.
		cityPage(main, "南京").findViewById(R.id.weather_next_btn).performClick();
		rows = cityPage(main, "北京");
		assertEquals("北京 2/2", text(main.findViewById(R.id.main_fram), R.id.weather_indicator));
		// 不认识的天气图片名显示晴
		ImageView[] icons = {rows.findViewById(R.id.weather_hour_icon2), rows.findViewById(R.id.weather_hour_icon3)};
		// The second hour icon maps to its named drawable, and the third falls back to the sunny
		// one.
		assertEquals(R.drawable.weather_duoyun, shadowOf(icons[0].getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.weather_qing, shadowOf(icons[1].getDrawable()).getCreatedFromResId());

		// 不再关注南京
		GridView grid = (GridView) add.findViewById(R.id.weather_chosen_grid);
		// Deleting the first entry leaves one city, and the page indicator drops to 1 of 1.
		grid.getChildAt(0).findViewById(R.id.weather_choose_delete).performClick();
		Host.waitFor(() -> grid.getAdapter().getCount() == 1);
		assertEquals("北京 1/1", text(main.findViewById(R.id.main_fram), R.id.weather_indicator));
	}
}
