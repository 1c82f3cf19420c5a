package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.independent.sale.control.activity.ShopContent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop channel: goods list, my shop, goods detail, order submit, orders and the address book. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** the main frame with the shop channel chosen in the left menu */
	static SlideMenuActivity openShop() throws Exception {
		SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 15, 15);
		Host.waitFor(() -> main.findViewById(R.id.list) != null);
		return main;
	}

	private static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		return adapter == null ? -1 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String title(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list).findViewById(R.id.title)).getText().toString();
	}

	/** opens a filter of the goods list and picks one of its entries */
	private static void pick(SlideMenuActivity main, int filterId, int entry) {
		main.findViewById(filterId).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.listview)).performItemClick(null, entry, entry);
	}

	@Test
	public void goodsListPagesFiltersAndOpensTheGoods() throws Exception {
		SlideMenuActivity main = openShop();
		final SingleLayoutListView list = (SingleLayoutListView) main.findViewById(R.id.list);
		Host.waitFor(() -> rows(list) == 10);
		assertEquals("鲜榨橙汁", title(list, 0));
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		Host.waitFor(() -> rows(list) == 11);

		pick(main, R.id.classify2, 2);
		Host.waitFor(() -> rows(list) == 5);
		assertEquals("家居", ((TextView) main.findViewById(R.id.classify2)).getText().toString());
		pick(main, R.id.order2, 2);
		Host.waitFor(() -> "纯棉毛巾".equals(title(list, 0)));
		pick(main, R.id.place2, 1);
		Host.waitFor(() -> rows(list) == 3);
		assertEquals("木质衣架", title(list, 0));

		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ShopContent.class.getName(), detail.getComponent().getClassName());
		assertEquals("10", detail.getStringExtra("gid"));
	}
}
