/*
 * Runs the shop channel end to end under Robolectric against a local portal that starts before and
 * stops after every test, so orders and addresses it writes never carry over. Static helpers open
 * the main frame on the shop channel, store a logged-in user through UserModel, and tap views and
 * return the intent the tap started. Each screen reached through an intent is built from that
 * recorded intent with Robolectric.buildActivity, so one step hands its intent to the next
 * activity. Host.waitFor polls until portal data has arrived before any assertion reads it.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterOne;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterSecond;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.sale.control.activity.ShopAddPlace;
import com.eldero.android.product.components.independent.sale.control.activity.ShopContent;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderContent;
import com.eldero.android.product.components.independent.sale.control.activity.ShopOrderList;
import com.eldero.android.product.components.independent.sale.control.activity.ShopPlacemanage;
import com.eldero.android.product.components.independent.sale.control.activity.ShopSubmit;
import com.eldero.android.product.components.independent.sale.data.entity.AddressItem;
import com.eldero.android.product.components.independent.sale.data.entity.ArticleInfo;
import com.eldero.android.product.components.independent.sale.data.entity.Goods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/** The shop channel: goods list, my shop, goods detail, order submit, orders and the address book. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	/** a fresh portal for each test: the orders and addresses it keeps start from the data file */
	@After
	public void stop() {
		Host.stopPortal();
	}

	/** the main frame with the shop channel chosen in the left menu */
	static SlideMenuActivity openShop() throws Exception {
		// A new main activity for each call. The channel list fills from the portal, so the click
		// at position 15 only lands once all 19 entries have loaded.
		SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 15, 15);
		// R.id.list exists only after the chosen channel's page is shown, which is the sign that
		// the click has taken effect.
		Host.waitFor(() -> main.findViewById(R.id.list) != null);
		return main;
	}

	private static int rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// Gives -1 while no adapter is set, so waitFor conditions that compare against a count
		// stay false until data arrives. Header and footer views, the loading footer among them,
		// are not counted.
		return adapter == null ? -1 : adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String title(ListView list, int row) {
		// The row index is shifted by the header count, the same way RowsTest.row does it.
		return ((TextView) list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list).findViewById(R.id.title)).getText().toString();
	}

	/** opens a filter of the goods list and picks one of its entries */
	private static void pick(SlideMenuActivity main, int filterId, int entry) {
		main.findViewById(filterId).performClick();
		// The popup that the filter click just opened. entry is a position in its own list.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.listview)).performItemClick(null, entry, entry);
	}

	/** a logged-in user as the login screens store it (login type 4: a social account) */
	static void storeUser() {
		// Stored through saveUserInfo, so screens that read the local user see this id and name as
		// the logged-in account.
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId("13800000000");
		user.setType("2");
		user.setUserName("小王");
		// loginFromThirdParty is static, so a value left by an earlier test in the same JVM would
		// persist unless reset here.
		UserGroupLogin.loginFromThirdParty = false;
		new UserModel(RuntimeEnvironment.getApplication()).saveUserInfo(user);
	}

	/** taps a view as a user does (the shop ignores taps that follow each other within half a second) */
	static Intent tap(Activity activity, int id) throws Exception {
		// 510 ms clears the half-second window after any earlier tap.
		Thread.sleep(510);
		activity.findViewById(id).performClick();
		Host.waitFor(() -> true);
		// Returns null when the tap started nothing. getNextStartedActivity also consumes the
		// intent, so a later read returns the next one.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void goodsListPagesFiltersAndOpensTheGoods() throws Exception {
		SlideMenuActivity main = openShop();
		final SingleLayoutListView list = (SingleLayoutListView) main.findViewById(R.id.list);
		// The first page holds 10 rows. Clicking the last adapter view, the footer, loads one more
		// row, which makes 11.
		Host.waitFor(() -> rows(list) == 10);
		assertEquals("鲜榨橙汁", title(list, 0));
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		Host.waitFor(() -> rows(list) == 11);

		// Each pick reloads the list from the portal with the filter applied. Class entry 2 leaves
		// 5 rows and relabels the filter, order entry 2 changes the first row, and place entry 1
		// narrows the list to 3.
		pick(main, R.id.classify2, 2);
		Host.waitFor(() -> rows(list) == 5);
		assertEquals("家居", ((TextView) main.findViewById(R.id.classify2)).getText().toString());
		pick(main, R.id.order2, 2);
		Host.waitFor(() -> "纯棉毛巾".equals(title(list, 0)));
		pick(main, R.id.place2, 1);
		Host.waitFor(() -> rows(list) == 3);
		assertEquals("木质衣架", title(list, 0));

		// Item positions include one header, so position 1 is the first shown row. openGoods' row
		// + 1 relies on the same offset.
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
		// The counts load from the portal, so the test waits on the unpaid count before reading
		// the other views.
		Host.waitFor(() -> "1".equals(unpaid.getText().toString()));
		assertEquals("小王", ((TextView) main.findViewById(R.id.loginname)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.txt_paynum).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.login_btn).getVisibility());
		// The all-orders link passes ordertype "0" and the second link passes "1". Each tap
		// consumes its own started intent.
		Intent orders = tap(main, R.id.ordermanage);
		assertEquals(ShopOrderList.class.getName(), orders.getComponent().getClassName());
		assertEquals("0", orders.getStringExtra("ordertype"));
		assertEquals("1", tap(main, R.id.ordermanage1).getStringExtra("ordertype"));
		assertEquals(ShopPlacemanage.class.getName(), tap(main, R.id.relative_address).getComponent().getClassName());

		// After logout the stored user is gone and the login button is shown again. An order link
		// then starts nothing and shows the not-logged-in toast instead.
		tap(main, R.id.exit);
		assertNull(new UserModel(main).getLocalUserInfo());
		assertEquals(View.VISIBLE, main.findViewById(R.id.login_btn).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.exit).getVisibility());
		assertNull(tap(main, R.id.ordermanage));
		assertEquals(main.getString(R.string.shop_tishi_nologin), ShadowToast.getTextOfLatestToast());
		assertEquals(UserGroupLogin.class.getName(), tap(main, R.id.login_btn).getComponent().getClassName());
		assertEquals(UserPhoneRegisterOne.class.getName(), tap(main, R.id.register_btn).getComponent().getClassName());
	}

	@Test
	public void registeringInMyShopLogsTheNewUserIn() throws Exception {
		// Reset here because this test never calls storeUser, which would otherwise reset the
		// static flag.
		UserGroupLogin.loginFromThirdParty = false;
		SlideMenuActivity main = openShop();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		UserPhoneRegisterOne one = UserSteps.next(UserPhoneRegisterOne.class, tap(main, R.id.register_btn));
		UserSteps.type(one, R.id.user_register_phone, "13687654321");
		UserSteps.click(one, R.id.user_sendcode_btn);
		// The verification code arrives as a six-digit toast. String.valueOf turns a missing toast
		// into "null", which keeps the wait going instead of throwing.
		Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d{6}"));
		UserPhoneRegisterSecond two = UserSteps.next(UserPhoneRegisterSecond.class, UserSteps.started(one));
		UserSteps.type(two, R.id.user_register_code, ShadowToast.getTextOfLatestToast());
		UserSteps.type(two, R.id.user_register_password, "new12345");
		UserSteps.type(two, R.id.user_register_confirm_password, "new12345");
		UserSteps.click(two, R.id.user_register_submit);
		// Submitting returns to the main frame, and the new phone number becomes the stored user
		// name.
		assertEquals(SlideMenuActivity.class.getName(), UserSteps.started(two).getComponent().getClassName());
		assertEquals("13687654321", new UserModel(main).getLocalUserInfo().getUserName());
	}

	/** the goods detail of the list's row, opened the way the list opens it */
	static ActivityController<ShopContent> openGoods(int row) throws Exception {
		// row counts from the first data row, and the +1 below skips the list header. The detail
		// screen is built from the intent the list started, and a non-empty title shows that its
		// data has loaded.
		SlideMenuActivity main = openShop();
		final ListView list = (ListView) main.findViewById(R.id.list);
		Host.waitFor(() -> rows(list) == 10);
		list.performItemClick(null, row + 1, row + 1);
		ActivityController<ShopContent> goods = Robolectric.buildActivity(ShopContent.class, shadowOf(main).getNextStartedActivity()).setup();
		final TextView title = (TextView) goods.get().findViewById(R.id.title);
		Host.waitFor(() -> title.getText().length() > 0);
		return goods;
	}

	static String text(Activity activity, int id) {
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
		// The original-text screen receives the goods HTML as the "content" extra. Share opens a
		// system chooser.
		assertEquals("<p>手工水饺</p>", tap(goods, R.id.content_oritext).getStringExtra("content"));
		assertEquals(Intent.ACTION_CHOOSER, tap(goods, R.id.content_share).getAction());

		// Without a stored user, buy opens login and shows a toast.
		assertEquals(UserGroupLogin.class.getName(), tap(goods, R.id.buy).getComponent().getClassName());
		assertEquals(goods.getString(R.string.shop_tishi_nologin), ShadowToast.getTextOfLatestToast());
		storeUser();
		// The pause and resume give the screen, which was created before the user was stored, a
		// chance to see that user before buy is tapped again.
		controller.pause().resume();
		Intent submit = tap(goods, R.id.buy);
		assertEquals(ShopSubmit.class.getName(), submit.getComponent().getClassName());
		assertEquals("shopcontent", submit.getStringExtra("from"));
		assertEquals("13800000000", submit.getStringExtra("userid"));
		// The submit intent carries the goods entity, so its stock matches the 20 that the detail
		// screen showed.
		assertEquals("20", ((ArticleInfo) submit.getSerializableExtra("entity")).getStock());
	}

	@Test
	public void orderSubmitTakesQuantityAndPickupContactAndCreatesTheOrder() throws Exception {
		storeUser();
		ShopContent goods = openGoods(2).get();
		ShopSubmit submit = Robolectric.buildActivity(ShopSubmit.class, tap(goods, R.id.buy)).setup().get();
		assertEquals("竹编收纳篮", text(submit, R.id.title));
		// For this goods the express option is disabled and the pickup section is shown.
		assertFalse(submit.findViewById(R.id.kuaidi).isEnabled());
		assertEquals(View.VISIBLE, submit.findViewById(R.id.r_ziqu).getVisibility());
		submit.findViewById(R.id.add).performClick();
		assertEquals("2", text(submit, R.id.numbers));
		// One add raises the quantity to 2, and the total of 78.00 matches a unit price of 39.00.
		assertEquals("78.00元", text(submit, R.id.allprice));

		tap(submit, R.id.next);
		// next refuses to go on while the pickup contact is empty.
		assertEquals(submit.getString(R.string.sale_need_contact), ShadowToast.getTextOfLatestToast());
		((EditText) submit.findViewById(R.id.et_person)).setText("小王");
		((EditText) submit.findViewById(R.id.et_phoness)).setText("13800000000");
		submit.findViewById(R.id.next).performClick();
		// The order is created through the portal asynchronously, so the test waits until a
		// started intent is recorded before consuming it.
		Host.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
		Intent order = shadowOf(submit).getNextStartedActivity();
		assertEquals(ShopOrderContent.class.getName(), order.getComponent().getClassName());
		assertEquals("ShopSubmit", order.getStringExtra("from"));
		assertTrue(order.getStringExtra("orderid").startsWith("SO"));
		assertTrue(submit.isFinishing());
	}

	/** the order page for goods of this delivery mode and stock, as the goods detail opens it */
	private static ShopSubmit submitFor(String mode, String stock) {
		// Builds the same extras the detail screen's buy puts on its intent, with a fixed price of
		// 8.00.
		ArticleInfo goods = new ArticleInfo();
		goods.setName("鲜榨橙汁");
		goods.setSalePrice("8.00");
		goods.setMode(mode);
		goods.setInventory(stock);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSubmit.class).putExtra("from", "shopcontent")
				.putExtra("entity", goods).putExtra("gid", "1").putExtra("userid", "13800000000");
		return Robolectric.buildActivity(ShopSubmit.class, intent).setup().get();
	}

	@Test
	public void quantityStaysWithinStockAndDeliveryFollowsTheGoodsMode() throws Exception {
		// Mode "0" enables both delivery options. The stock of 3 sets the upper limit below.
		ShopSubmit submit = submitFor("0", "3");
		assertTrue(submit.findViewById(R.id.kuaidi).isEnabled() && submit.findViewById(R.id.ziqu).isEnabled());
		// reduce stops at 1. Typing 9 is clamped to the stock of 3, giving 3 × 8.00 = 24.00, and
		// add at the limit keeps 3.
		submit.findViewById(R.id.reduce).performClick();
		assertEquals("1", text(submit, R.id.numbers));
		((EditText) submit.findViewById(R.id.numbers)).setText("9");
		assertEquals("3", text(submit, R.id.numbers));
		assertEquals("24.00元", text(submit, R.id.allprice));
		submit.findViewById(R.id.add).performClick();
		assertEquals("3", text(submit, R.id.numbers));
		// Choosing pickup hides the express section.
		submit.findViewById(R.id.ziqu).performClick();
		assertEquals(View.GONE, submit.findViewById(R.id.r_kuaidi).getVisibility());
		assertEquals(View.VISIBLE, submit.findViewById(R.id.r_ziqu).getVisibility());

		// Mode "1" disables pickup, and a stock of "0" shows quantity 0. next then refuses with
		// the no-stock toast.
		submit = submitFor("1", "0");
		assertFalse(submit.findViewById(R.id.ziqu).isEnabled());
		assertEquals("0", text(submit, R.id.numbers));
		submit.findViewById(R.id.add).performClick();
		submit.findViewById(R.id.next).performClick();
		assertEquals(submit.getString(R.string.sale_no_stock), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anExpressOrderNeedsAnAddress() throws Exception {
		ShopSubmit submit = submitFor("1", "5");
		// An express order with no address shows the hint row in place of an address.
		assertEquals(View.VISIBLE, submit.findViewById(R.id.r_r_tishi).getVisibility());
		submit.findViewById(R.id.next).performClick();
		assertEquals(submit.getString(R.string.sale_need_address), ShadowToast.getTextOfLatestToast());
		// The refusal starts no screen. The hint row opens the address book with from set to
		// "shopsubmit".
		assertNull(shadowOf(submit).getNextStartedActivity());
		submit.findViewById(R.id.r_r_tishi).performClick();
		assertEquals("shopsubmit", shadowOf(submit).getNextStartedActivity().getStringExtra("from"));
	}

	@Test
	public void ordersOpenTheOrderWithItsNoticesAndLongPressDeletes() throws Exception {
		storeUser();
		SlideMenuActivity main = openShop();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		// The "0" order list for the stored user. The portal's data holds one order, shown at item
		// position 1 after the header.
		ShopOrderList orders = Robolectric.buildActivity(ShopOrderList.class, tap(main, R.id.ordermanage)).setup().get();
		final ListView list = (ListView) orders.findViewById(R.id.list);
		Host.waitFor(() -> rows(list) == 1);
		assertEquals("手工水饺", title(list, 0));
		list.performItemClick(null, 1, 1);
		final ShopOrderContent order = Robolectric.buildActivity(ShopOrderContent.class, shadowOf(orders).getNextStartedActivity()).setup().get();
		// SO1 is read from the portal, so the test waits for its id before reading the total, the
		// price notice and the pay button.
		Host.waitFor(() -> "SO1".equals(text(order, R.id.orderid)));
		assertEquals("40.00", text(order, R.id.allprices));
		assertEquals(View.VISIBLE, order.findViewById(R.id.new_price_notice).getVisibility());
		assertEquals("订单已过期", text(order, R.id.pay_now));
		assertFalse(order.findViewById(R.id.pay_now).isEnabled());

		// The long-press listener is called directly with a null view. Confirming in its dialog
		// deletes the order, which empties the list and shows the no-data layout.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		Host.waitFor(() -> rows(list) == 0);
		assertEquals(View.VISIBLE, orders.findViewById(R.id.nodata_layout).getVisibility());
	}

	@Test
	public void orderListsPageAndTheUnpaidOneLeavesOutPaidOrders() throws Exception {
		storeUser();
		NativeApi api = NativeApi.getInstance();
		for (int i = 0; i < 10; i++) {
			// Each GET on a portal URL creates one order, and the response body is discarded.
			new URL(api.getCreateOrderUrl("13800000000", "1", 1, "8.00", "1", "小王", "13800000000", "城东路1号", "")).openStream().close();
		}
		// Marks SO1 paid. List "0" then shows the data file's order plus the 10 new ones, which is
		// 11, while the unpaid list "1" leaves SO1 out and shows 10.
		new URL(api.getPayCompleteUrl("13800000000", "SO1", "40.00")).openStream().close();
		for (String type : new String[] {"0", "1"}) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderList.class).putExtra("ordertype", type).putExtra("username", "13800000000");
			final ListView list = (ListView) Robolectric.buildActivity(ShopOrderList.class, intent).setup().get().findViewById(R.id.list);
			Host.waitFor(() -> rows(list) == 10);
			// Clicking the footer loads the second page. The footer is removed once no more pages
			// remain, which ends the wait.
			list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
			Host.waitFor(() -> list.getFooterViewsCount() == 0);
			assertEquals("0".equals(type) ? 11 : 10, rows(list));
		}
	}

	@Test
	public void addressBookAddsWithRegionsSetsTheDefaultForOrdersPicksAndDeletes() throws Exception {
		storeUser();
		SlideMenuActivity main = openShop();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		ActivityController<ShopPlacemanage> book = Robolectric.buildActivity(ShopPlacemanage.class, tap(main, R.id.relative_address)).setup();
		final ListView places = (ListView) book.get().findViewById(R.id.listview);
		// A new user's address book is empty, so it shows the no-data layout.
		Host.waitFor(() -> book.get().findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);

		final ShopAddPlace add = Robolectric.buildActivity(ShopAddPlace.class, tap(book.get(), R.id.add)).setup().get();
		final Spinner province = (Spinner) add.findViewById(R.id.province), district = (Spinner) add.findViewById(R.id.district);
		// 地区逐级从门户读出：等第一个省的市、区县到了再选省
		Host.waitFor(() -> province.getCount() == 2 && district.getCount() == 2);
		province.setSelection(1);
		// Selecting the second province reloads the districts, which shrink to one entry.
		Host.waitFor(() -> district.getCount() == 1 && "玄武区".equals(((Goods) district.getSelectedItem()).getArea()));
		((EditText) add.findViewById(R.id.et_person)).setText("小王");
		((EditText) add.findViewById(R.id.et_phoness)).setText("13800000000");
		add.findViewById(R.id.submit).performClick();
		// Submitting without a street address refuses with a toast. Once the address is filled in,
		// the form saves and finishes.
		assertEquals(add.getString(R.string.sale_need_place), ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.address)).setText("中山路1号");
		add.findViewById(R.id.submit).performClick();
		Host.waitFor(add::isFinishing);

		// The book reloads its list on resume. The row shows province, city, district and street
		// joined together, and no default tip yet.
		book.pause().resume();
		Host.waitFor(() -> places.getAdapter().getCount() == 1);
		View row = places.getAdapter().getView(0, null, places);
		assertEquals("江苏省南京市玄武区中山路1号", ((TextView) row.findViewById(R.id.place)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.tip).getVisibility());
		places.performItemClick(null, 0, 0);
		// Making the address the default writes its name into the "sale" preferences and shows the
		// tip on the row.
		ShadowDialog.getLatestDialog().findViewById(R.id.place_default).performClick();
		Host.waitFor(() -> "小王".equals(book.get().getSharedPreferences("sale", 0).getString("defaultname", "")));
		assertEquals(View.VISIBLE, places.getAdapter().getView(0, null, places).findViewById(R.id.tip).getVisibility());

		ShopSubmit submit = submitFor("1", "5");
		// A new order page fills in the default address. txt_changeplace opens the book in picking
		// mode, and choosing a row sets a result that carries that AddressItem.
		assertEquals("江苏省南京市玄武区中山路1号", text(submit, R.id.place));
		Intent pick = tap(submit, R.id.txt_changeplace);
		ShopPlacemanage picking = Robolectric.buildActivity(ShopPlacemanage.class, pick).setup().get();
		final ListView choices = (ListView) picking.findViewById(R.id.listview);
		Host.waitFor(() -> choices.getAdapter().getCount() == 1);
		choices.performItemClick(null, 0, 0);
		assertEquals("小王", ((AddressItem) shadowOf(picking).getResultIntent().getSerializableExtra("shopplaceentity")).getName());

		// 改默认地址：订单页用改后的；删掉后不再有默认地址
		places.getOnItemLongClickListener().onItemLongClick(places, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.place_edit).performClick();
		final ShopAddPlace edit = Robolectric.buildActivity(ShopAddPlace.class, shadowOf(book.get()).getNextStartedActivity()).setup().get();
		// The edit form loads its regions again, so the test waits for the districts before
		// saving.
		Host.waitFor(() -> ((Spinner) edit.findViewById(R.id.district)).getCount() == 2);
		((EditText) edit.findViewById(R.id.address)).setText("中山路2号");
		edit.findViewById(R.id.submit).performClick();
		Host.waitFor(edit::isFinishing);
		book.pause().resume();
		Host.waitFor(() -> ((TextView) places.getAdapter().getView(0, null, places).findViewById(R.id.place)).getText().toString().endsWith("中山路2号"));
		// After the edit, the order page shows the same address text as the book row.
		assertEquals(((TextView) places.getAdapter().getView(0, null, places).findViewById(R.id.place)).getText().toString(),
				text(submitFor("1", "5"), R.id.place));

		places.getOnItemLongClickListener().onItemLongClick(places, null, 0, 0);
		// Deleting the only address empties the book, and the order page goes back to the hint
		// row.
		ShadowDialog.getLatestDialog().findViewById(R.id.place_delete).performClick();
		Host.waitFor(() -> places.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, submitFor("1", "5").findViewById(R.id.r_r_tishi).getVisibility());

		// 选来的地址，订单页离开再回来后还在
		ActivityController<ShopSubmit> chosen = Robolectric.buildActivity(ShopSubmit.class, submit.getIntent()).setup();
		// The order page is rebuilt from the earlier intent. The picked address is delivered as a
		// result while the page is paused, and further pause/resume cycles follow to check that
		// the express section and the name are still shown.
		Intent again = tap(chosen.get(), R.id.r_r_tishi);
		chosen.pause();
		shadowOf(chosen.get()).receiveResult(again, Activity.RESULT_OK, shadowOf(picking).getResultIntent());
		chosen.resume().pause().resume();
		assertEquals(View.VISIBLE, chosen.get().findViewById(R.id.r_r_kuaidi).getVisibility());
		assertEquals("小王", text(chosen.get(), R.id.name));
	}
}
