/*
 * Drives the news channel list in a running app against a local portal and checks each row for the
 * views its layout holds, the type icon or time it shows, in-place video playback and the
 * no-picture preference. Rows are built straight from the list adapter rather than read from the
 * screen. Every test opens the app and the first channel, then waits for twenty rows before
 * reading any. The portal starts before each test and stops once after the class.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rows of a channel list: a layout for each listtype, an icon for each infotype, inline video, no-image mode. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {
	/**
	 * Kept so the second test can write the preference on this activity before reopening the app.
	 */
	private SlideMenuActivity main;
	private ListView list;

	@Before
	public void start() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/**
	 * Each call starts the app again and replaces both main and list, so a list opened after a
	 * setting changes reads the new value.
	 */
	private void openNews() throws Exception {
		main = Host.startApp();
		list = (ListView) NewsHost.openChannel(main, 0, InfoListFragment.class).getView().findViewById(R.id.list);
		// Waiting for twenty rows makes sure every index the tests read, up to 16, exists before
		// any row is built.
		Host.waitFor(() -> NewsHost.rows(list) == 20);
	}

	private View row(int index) {
		ListAdapter adapter = list.getAdapter();
		// Adding the header count makes index 0 the first data row. A null convertView inflates a
		// new view on every call, so a row changed through one view is not seen through another
		// call.
		return adapter.getView(list.getHeaderViewsCount() + index, null, list);
	}

	private int icon(View row) {
		ImageView icon = (ImageView) row.findViewById(R.id.infotype_icon);
		// Returns 0 for a hidden icon. A visible icon must have a ColorDrawable background, or the
		// cast throws ClassCastException.
		return icon.getVisibility() == View.VISIBLE ? ((ColorDrawable) icon.getBackground()).getColor() : 0;
	}

	/** a picture (or its loading placeholder) is shown */
	private boolean picture(View row) {
		Drawable drawable = ((ImageView) row.findViewById(R.id.infolist_item_image)).getDrawable();
		// A null drawable and a BitmapDrawable with no bitmap both count as no picture. Any other
		// drawable, a placeholder included, counts as shown.
		return drawable != null && !(drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() == null);
	}

	private int color(int id) {
		// The tests pass R.drawable ids here, so getColor only succeeds when those resources are
		// plain color values.
		return RuntimeEnvironment.getApplication().getResources().getColor(id);
	}

	@Test
	public void eachListTypeHasItsRowAndEachInfoTypeItsIcon() throws Exception {
		openNews();
		// listtype 1 只有标题；2 标题时间来源；3 有摘要；4、10 左图；5 右图；6 三图；7 大图；8、9 一大两小；11 大视频；12 左视频
		int[] rows = {1, 0, 3, 4, 5, 6, 9, 10, 13, 14, 15, 8};
		// ids[i] is the view expected in rows[i], so both arrays must keep the same length and
		// order.
		int[] ids = {R.id.infolist_item_title, R.id.infolist_item_source, R.id.infolist_item_content, R.id.imageView3,
				R.id.infolist_item_image, R.id.infolist_item_video, R.id.infolist_item_image, R.id.infolist_item_image,
				R.id.infolist_item_first_img, R.id.small2, R.id.bigimage, R.id.infolist_item_source};
		for (int i = 0; i < rows.length; i++) {
			assertNotNull("row " + rows[i], row(rows[i]).findViewById(ids[i]));
		}
		// assertNull checks that the layout has no such view at all, not that the view is hidden.
		assertNull(row(1).findViewById(R.id.infolist_item_time));
		assertNull(row(6).findViewById(R.id.infolist_item_source));
		// Row 10's source field holds a comment count instead of a source name.
		assertEquals("12评", ((TextView) row(10).findViewById(R.id.infolist_item_source)).getText().toString());
		assertEquals("社区长者食堂陆续开张", ((TextView) row(3).findViewById(R.id.infolist_item_title)).getText().toString());

		// 链接、视频、全景、地图的图标代替时间；文章、图集显示时间
		assertEquals(color(R.drawable.info_link_icon), icon(row(5)));
		assertEquals(color(R.drawable.info_video_icon), icon(row(8)));
		assertEquals(color(R.drawable.info_lbsstreet_icon), icon(row(9)));
		assertEquals(color(R.drawable.info_lbsmap_icon), icon(row(11)));
		// Row 16 has no visible icon, so icon() gives 0 and its time stays visible. Row 5 shows
		// the link icon in place of its time.
		assertEquals(0, icon(row(16)));
		assertEquals(View.VISIBLE, row(16).findViewById(R.id.infolist_item_time).getVisibility());
		assertEquals(View.GONE, row(5).findViewById(R.id.infolist_item_time).getVisibility());
	}

	@Test
	public void aBigVideoRowPlaysInPlaceAndTheNoImageSettingLeavesPicturesOut() throws Exception {
		openNews();
		// The row is built once and kept because every row() call inflates a fresh view, and the
		// click and the checks must act on the same instance.
		View video = row(6);
		assertTrue(picture(row(9)));
		// The click shows the VideoView, hides the first-frame image and points the player at
		// server_url plus the video path.
		video.findViewById(R.id.infolist_item_video_onoff_img).performClick();
		VideoView player = (VideoView) video.findViewById(R.id.infolist_item_video);
		assertEquals(View.VISIBLE, player.getVisibility());
		assertEquals(View.GONE, video.findViewById(R.id.infolist_item_first_img).getVisibility());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "videos/city.mp4",
				shadowOf(player).getVideoURIString());

		// commit writes the preference synchronously, so it is stored before openNews starts the
		// app again.
		main.getSharedPreferences("config_info", Context.MODE_PRIVATE).edit().putBoolean("issetting_saveflowopen", true).commit();
		openNews();
		// Row 9 showed a picture before the setting changed.
		assertFalse(picture(row(9)));
	}
}
