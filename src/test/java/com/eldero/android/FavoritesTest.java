package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.favorite.activity.FavoriteListActivity;
import com.eldero.android.product.components.base.favorite.manager.FavoriteManager;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.lidroid.xutils.DbUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** My favourites: what the manager holds, newest first, opened through InfoListRouter; the remove / is-favourite rules. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	/**
	 * Runs before every test, and Host builds the portal only when none is running; the
	 * class-level stop shuts it down once all tests are done.
	 */
	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/**
	 * Only the id, title and info type vary between entries; the resource id, list type and time
	 * are fixed.
	 */
	private static InfoListEntity info(String id, String title, String type) {
		InfoListEntity entity = new InfoListEntity();
		entity.setInfoId(id);
		entity.setResourceId("101");
		entity.setInfotitle(title);
		entity.setInfoType(type);
		entity.setListType("2");
		entity.setTime("1767225600000");
		return entity;
	}

	/** Opens my favourites from the user center of a started app. */
	private static FavoriteListActivity openFavorites(SlideMenuActivity main) throws Exception {
		// Under Robolectric the click only records the started intent, so the favourites activity
		// is built from that same intent to receive its extras.
		main.findViewById(R.id.home_right_myfavor).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(FavoriteListActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(FavoriteListActivity.class, intent).setup().get();
	}

	@Test
	public void theListShowsTheFavouritesNewestFirstAndATapOpensTheItem() throws Exception {
		SlideMenuActivity main = Host.startApp();
		FavoriteManager manager = new FavoriteManager(main, new Handler());
		String[] titles = {"本市新开通三条公交线路", "城南湿地公园正式开放", "元宵灯会今晚亮灯"};
		String[] types = {"1", "4", "1"};
		for (int i = 0; i < titles.length; i++) {
			manager.addFavorite(info("100" + i, titles[i], types[i]));
			// Each add happens one simulated second after the last, so the three entries never
			// share a clock value.
			ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		}
		// Removing 1002 leaves 1000 and 1001, so two rows are expected, with 1001 (info type "4")
		// first.
		manager.removeFavorite("1002");

		FavoriteListActivity favorites = openFavorites(main);
		final ListView list = (ListView) favorites.findViewById(R.id.list);
		// Loading is asynchronous, and the count leaves out the header so it counts favourites
		// only.
		Host.waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 2);
		assertEquals("我的收藏", ((TextView) favorites.findViewById(R.id.top_title_txt)).getText().toString());
		assertEquals("城南湿地公园正式开放", ((InfoListEntity) list.getItemAtPosition(1)).getInfotitle());
		assertEquals("本市新开通三条公交线路", ((InfoListEntity) list.getItemAtPosition(2)).getInfotitle());
		assertEquals(View.GONE, favorites.findViewById(R.id.collection_nodata_layout).getVisibility());

		// 第0行是下拉刷新的头部：点第1行打开最近收藏的图集
		list.performItemClick(null, 1, 1);
		// The item is started for a result: info type "4" opens WrapFragmentActivity with type 13
		// and id 1001 under "titleid" in the bundle.
		Intent item = shadowOf(favorites).getNextStartedActivityForResult().intent;
		assertEquals(WrapFragmentActivity.class.getName(), item.getComponent().getClassName());
		assertEquals(13, item.getIntExtra("type", 0));
		assertEquals("1001", item.getBundleExtra("bundle").getString("titleid"));

		// 正文里取消了收藏：返回后这一条从列表中去掉，列表空了显示无数据
		InfoListEntity read = (InfoListEntity) list.getItemAtPosition(1);
		read.setCollection(false);
		// Result code 33 is what the gallery itself returns on back (see GalleryTest); "readok"
		// with collection false removes the row.
		shadowOf(favorites).receiveResult(item, 33, new Intent().putExtra("result", "readok").putExtra("listEntity", read));
		assertEquals(1, list.getCount() - list.getHeaderViewsCount());
		list.performItemClick(null, 1, 1);
		item = shadowOf(favorites).getNextStartedActivityForResult().intent;
		// The remaining entry, 1000 with info type "1", opens as type 5.
		assertEquals(5, item.getIntExtra("type", 0));
		read = (InfoListEntity) list.getItemAtPosition(1);
		read.setCollection(false);
		shadowOf(favorites).receiveResult(item, 44, new Intent().putExtra("result", "readok").putExtra("listEntity", read));
		// Once the last row leaves, the no-data layout is shown.
		assertEquals(View.VISIBLE, favorites.findViewById(R.id.collection_nodata_layout).getVisibility());
	}

	@Test
	public void removingAndIsFavouriteGoByTheInfoAndLeaveCachedNewsAlone() throws Exception {
		SlideMenuActivity main = Host.startApp();
		FavoriteManager manager = new FavoriteManager(main, new Handler());
		// 同一条信息作为栏目缓存存在 info 表中（没有收藏时间）：它不是收藏
		DbUtils.create(RuntimeEnvironment.getApplication(), "jmportal.db", 3, null).save(info("1005", "缓存的新闻", "1"));
		// The cached row saved just above, with the same id, must not count as a favourite.
		assertFalse(manager.isFavorite("1005"));

		manager.addFavorite(info("1005", "缓存的新闻", "1"));
		manager.addFavorite(info("1006", "另一条", "1"));
		assertTrue(manager.isFavorite("1005"));
		manager.removeFavorite("1005");
		assertFalse(manager.isFavorite("1005"));
		assertTrue(manager.isFavorite("1006"));
		// Two rows remain in the info table: the cached 1005 and the favourite 1006. Removing a
		// favourite therefore does not delete the cached row.
		assertEquals(2, DbUtils.create(main, "jmportal.db", 3, null).findAll(InfoListEntity.class).size());

		FavoriteListActivity favorites = openFavorites(main);
		final ListView list = (ListView) favorites.findViewById(R.id.list);
		// Only 1006 is listed, and it carries the collection flag.
		Host.waitFor(() -> list.getCount() - list.getHeaderViewsCount() == 1);
		assertEquals("1006", ((InfoListEntity) list.getItemAtPosition(1)).getInfoId());
		assertTrue(((InfoListEntity) list.getItemAtPosition(1)).isCollection());
	}
}
