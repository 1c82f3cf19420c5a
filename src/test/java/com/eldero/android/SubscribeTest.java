/*
 * Exercises subscriptions under Robolectric against the portal Host starts. It covers a logged-in
 * user's own list reached from the main frame's right menu, pinning, cancelling and opening
 * entries there, and the market's categories and subscribe action, including the refusal when
 * nobody is logged in. Helpers log a user in, follow the intent an activity recorded into a newly
 * built activity, and flatten a list's entries into a space-separated name string that the tests
 * compare with the expected order. Each user id used starts with a different set of served
 * subscriptions, so each test picks its starting list by the id it logs in with.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.column.model.ColumnEntity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeListActivity;
import com.eldero.android.product.components.base.subscribe.activity.SubscribeMyListActivity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeEntity;
import com.eldero.android.product.components.base.subscribe.model.SubscribeManager;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscriptions from the user center: my subscriptions (pin, cancel, open) and the market (categories, subscribe). */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
		// 本地的订阅随进程存在：每个测试从服务器的订阅开始
		new SubscribeManager(RuntimeEnvironment.getApplication(), null).clearMySubscribe();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/**
	 * Writes login type "1" to the config_info preferences and saves a user of the same type with
	 * the given id; this is the state the subscription screens are expected to read as logged in.
	 */
	private static void login(String userId) {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("config_info", 0).edit().putString("login_type", "1").commit();
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId(userId);
		user.setType("1");
		new UserModel(context).saveUserInfo(user);
	}

	/**
	 * Asserts that from started the given activity, then builds and sets up that activity with the
	 * very same intent, so its extras reach it as in a real launch.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** my subscriptions from the user center of a started app, the user logged in */
	private static ActivityController<SubscribeMyListActivity> mine(String userId) throws Exception {
		SlideMenuActivity main = Host.startApp();
		login(userId);
		main.findViewById(R.id.home_right_subscribe).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(SubscribeMyListActivity.class.getName(), intent.getComponent().getClassName());
		// Built from the recorded intent so the list screen receives the extras the main frame put
		// in it.
		return Robolectric.buildActivity(SubscribeMyListActivity.class, intent).setup();
	}

	/** the resource names of a list, its pull-to-refresh header left out */
	private static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// Position 0 is the pull-to-refresh header, not a SubscribeEntity, so it is skipped;
			// an empty list gives an empty string after the trim.
			if (list.getItemAtPosition(i) instanceof SubscribeEntity) {
				names.append(((SubscribeEntity) list.getItemAtPosition(i)).getResourceName()).append(' ');
			}
		}
		return names.toString().trim();
	}

	@Test
	public void theMarketShowsEachCategorysResourcesAndSubscribes() throws Exception {
		ActivityController<SubscribeMyListActivity> screen = mine("13912345678");
		SubscribeMyListActivity mine = screen.get();
		final ListView myList = (ListView) mine.findViewById(R.id.my_subscribe_info_list);
		// This user starts with two served subscriptions, in this order.
		Host.waitFor(() -> names(myList).equals("春节专题 要闻"));

		mine.findViewById(R.id.top_subscribe_btn).performClick();
		SubscribeListActivity market = next(mine, SubscribeListActivity.class);
		final ListView classes = (ListView) market.findViewById(R.id.subscribe_classify_listview);
		final ListView resources = (ListView) market.findViewById(R.id.subscribe_info_listview);
		// The market shows two categories, and the first category's resources are listed when it
		// opens.
		Host.waitFor(() -> classes.getCount() == 2 && names(resources).equals("要闻 本地 春节专题"));
		classes.performItemClick(null, 1, 1);
		// Category position 1 lists other resources. Also waiting for two child views makes sure
		// the rows are laid out before getChildAt(0) is clicked.
		Host.waitFor(() -> names(resources).equals("政务公开 便民信息") && resources.getChildCount() == 2);
		resources.getChildAt(0).performClick();
		Host.waitFor(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
		// 选中标记有大小，看得见
		assertTrue(((ImageView) resources.getChildAt(0).findViewById(R.id.subscribe_info_selected_img)).getDrawable().getIntrinsicWidth() > 0);
		// The subscription is also recorded locally, under resource id 301.
		assertTrue(new SubscribeManager(market, null).isSubscribed("301"));

		// 回到我的订阅：列表更新
		screen.pause().resume();
		// Resuming the list screen reloads it, and the new subscription comes first.
		assertEquals("政务公开 春节专题 要闻", names(myList));
	}

	@Test
	public void myListPinsCancelsAndOpensAColumn() throws Exception {
		SubscribeMyListActivity mine = mine("13500001111").get();
		final ListView list = (ListView) mine.findViewById(R.id.my_subscribe_info_list);
		Host.waitFor(() -> names(list).equals("便民信息 春节专题 要闻"));

		// 长按第三项置顶：排到最前
		list.getOnItemLongClickListener().onItemLongClick(list, null, 3, 3);
		// Positions count the header at 0, so the long press at 3 hit the third entry, 要闻. The
		// dialog names it, and pinning moves it to the front.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("要闻", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		dialog.findViewById(R.id.dialog_stick).performClick();
		assertEquals("要闻 便民信息 春节专题", names(list));

		// 长按取消订阅：服务器和列表中都去掉
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
		// After the pin, position 2 is 便民信息, so that is the entry cancelled here.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancle).performClick();
		Host.waitFor(() -> names(list).equals("要闻 春节专题"));
		assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());

		// Position 2 is now 春节专题; opening it starts the wrapper screen with from=classify and its
		// column, resource id 201.
		list.performItemClick(null, 2, 2);
		Intent open = shadowOf(mine).getNextStartedActivity();
		assertEquals(WrapFragmentActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("classify", open.getStringExtra("from"));
		assertEquals("201", ((ColumnEntity) open.getSerializableExtra("classifyEntity")).getResourceId());
	}

	@Test
	public void aUserWithoutSubscriptionsSeesNoDataAndARefreshWithoutThePortalEnds() throws Exception {
		SubscribeMyListActivity mine = mine("13700000000").get();
		Host.waitFor(() -> mine.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE
				&& mine.findViewById(R.id.my_subscribe_progressbar).getVisibility() == View.GONE);
		// With the portal stopped the pull refresh can only fail; the test passes once the
		// header's spinner is hidden, so a failed refresh must still end it.
		Host.stopPortal();
		SingleLayoutListView list = (SingleLayoutListView) mine.findViewById(R.id.my_subscribe_info_list);
		list.onRefresh();
		Host.waitFor(() -> list.findViewById(R.id.head_progressBar).getVisibility() == View.GONE);
	}

	@Test
	public void withoutAUserNothingIsSubscribedAndAnUnchangedFlagStillShowsTheCachedLists() throws Exception {
		// No stored user and an empty loginid extra make the market treat the visitor as logged
		// out.
		new UserModel(RuntimeEnvironment.getApplication()).clearUserInfo("1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeListActivity.class).putExtra("loginid", "");
		SubscribeListActivity market = Robolectric.buildActivity(SubscribeListActivity.class, intent).setup().get();
		final ListView resources = (ListView) market.findViewById(R.id.subscribe_info_listview);
		Host.waitFor(() -> names(resources).equals("要闻 本地 春节专题") && resources.getChildCount() == 3);
		// Child 1 is the second resource; tapping it only prompts a login, and resource 103 stays
		// unsubscribed.
		resources.getChildAt(1).performClick();
		Host.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(new SubscribeManager(market, null).isSubscribed("103"));

		// 再次打开：标志没变，服务器不再发列表，显示本地的分类和资源
		SubscribeListActivity again = Robolectric.buildActivity(SubscribeListActivity.class, intent).setup().get();
		final ListView cached = (ListView) again.findViewById(R.id.subscribe_info_listview);
		Host.waitFor(() -> names(cached).equals("要闻 本地 春节专题"));
		// The two categories are also restored without a fresh list from the server.
		assertEquals(2, ((ListView) again.findViewById(R.id.subscribe_classify_listview)).getCount());
	}
}
