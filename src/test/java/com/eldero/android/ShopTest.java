package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterOne;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.control.activity.ShopContent;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderList;
import com.eldero.android.product.components.independent.sale.control.activity.ShopPlacemanage;
import com.eldero.android.product.components.independent.sale.control.activity.ShopSubmit;
import com.eldero.android.product.components.independent.sale.data.entity.ArticleInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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

	/** a logged-in user as the login screens store it (login type 4: a social account) */
	static void storeUser() {
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId("13800000000");
		user.setType("2");
		user.setUserName("小王");
		new UserModel(RuntimeEnvironment.getApplication()).saveUserInfo(user);
	}

	/** taps a view as a user does (the shop ignores taps that follow each other within half a second) */
	static Intent tap(Activity activity, int id) throws Exception {
		Thread.sleep(510);
		activity.findViewById(id).performClick();
		Host.waitFor(() -> true);
		return shadowOf(activity).getNextStartedActivity();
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

	@Test
	public void myShopShowsTheUserWithOrderCountsLinksItsScreensAndLogsOut() throws Exception {
		storeUser();
		SlideMenuActivity main = openShop();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		final TextView unpaid = (TextView) main.findViewById(R.id.txt_nopaynum);
		Host.waitFor(() -> "1".equals(unpaid.getText().toString()));
		assertEquals("小王", ((TextView) main.findViewById(R.id.loginname)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.txt_paynum).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.login_btn).getVisibility());
		Intent orders = tap(main, R.id.ordermanage);
		assertEquals(ShopOrderList.class.getName(), orders.getComponent().getClassName());
		assertEquals("0", orders.getStringExtra("ordertype"));
		assertEquals("1", tap(main, R.id.ordermanage1).getStringExtra("ordertype"));
		assertEquals(ShopPlacemanage.class.getName(), tap(main, R.id.relative_address).getComponent().getClassName());

		tap(main, R.id.exit);
		assertNull(new UserModel(main).getLocalUserInfo());
		assertEquals(View.VISIBLE, main.findViewById(R.id.login_btn).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.exit).getVisibility());
		assertNull(tap(main, R.id.ordermanage));
		assertEquals(main.getString(R.string.shop_tishi_nologin), ShadowToast.getTextOfLatestToast());
		assertEquals(UserGroupLogin.class.getName(), tap(main, R.id.login_btn).getComponent().getClassName());
		assertEquals(UserPhoneRegisterOne.class.getName(), tap(main, R.id.register_btn).getComponent().getClassName());
	}

	/** the goods detail of the list's row, opened the way the list opens it */
	static ActivityController<ShopContent> openGoods(int row) throws Exception {
		SlideMenuActivity main = openShop();
		final ListView list = (ListView) main.findViewById(R.id.list);
		Host.waitFor(() -> rows(list) == 10);
		list.performItemClick(null, row + 1, row + 1);
		ActivityController<ShopContent> goods = Robolectric.buildActivity(ShopContent.class, shadowOf(main).getNextStartedActivity()).setup();
		final TextView title = (TextView) goods.get().findViewById(R.id.title);
		Host.waitFor(() -> title.getText().length() > 0);
		return goods;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void goodsDetailShowsTheGoodsItsPageAndBuysAfterLogin() throws Exception {
		ActivityController<ShopContent> controller = openGoods(1);
		ShopContent goods = controller.get();
		assertEquals("手工水饺", text(goods, R.id.title));
		assertEquals("现价：25.00元", text(goods, R.id.new_price));
		assertEquals("原价：30.00元", text(goods, R.id.price));
		assertEquals("库存：20", text(goods, R.id.stock));
		assertEquals("截止日期：2099-12-31", text(goods, R.id.end_time));
		assertEquals("配送方式：快递", text(goods, R.id.freight));
		assertEquals("城西百货", text(goods, R.id.seller));
		assertEquals("<p>手工水饺</p>", tap(goods, R.id.content_oritext).getStringExtra("content"));
		assertEquals(Intent.ACTION_CHOOSER, tap(goods, R.id.content_share).getAction());

		assertEquals(UserGroupLogin.class.getName(), tap(goods, R.id.buy).getComponent().getClassName());
		assertEquals(goods.getString(R.string.shop_tishi_nologin), ShadowToast.getTextOfLatestToast());
		storeUser();
		controller.pause().resume();
		Intent submit = tap(goods, R.id.buy);
		assertEquals(ShopSubmit.class.getName(), submit.getComponent().getClassName());
		assertEquals("shopcontent", submit.getStringExtra("from"));
		assertEquals("13800000000", submit.getStringExtra("userid"));
		assertEquals("20", ((ArticleInfo) submit.getSerializableExtra("entity")).getStock());
	}
}
