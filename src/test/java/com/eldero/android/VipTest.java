/*
 * Drives the VIP live room through its screens against a portal that each test starts and stops.
 * room() opens the room from the app's channel list with a user already stored. tab() clicks one
 * of three tabs and returns that tab's list once it holds the expected number of rows. rows() and
 * message() both skip the list's header views, so row 0 is the first real item. The tests send a
 * message, register first when no user is stored, search, and page through an info's pictures,
 * each waiting on view changes the room makes in the background.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterOne;
import com.eldero.android.product.components.base.user.activity.UserPhoneRegisterSecond;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.independent.vipChart.activity.VipChat_Photo;
import com.eldero.android.product.components.independent.vipChart.activity.VipContentActivity;
import com.eldero.android.product.components.independent.vipChart.model.VipInfoListEntity;
import com.eldero.android.product.components.independent.vipChart.model.VipLiveMessageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The VIP live room: its header and tabs (infos, live messages, search), sending a message, an info's pictures. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	/** a fresh portal for each test: the messages it keeps start from the data file */
	@After
	public void stop() {
		Host.stopPortal();
	}

	/** the room from the app's start, with a stored user, once the header shows the newest info */
	private static VipContentActivity room() throws Exception {
		// The channel list fills only after the portal answers; 19 rows is the count the tests
		// expect, and row 18 opens the VIP room.
		final ListView channels = (ListView) Host.startApp().findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		Context context = RuntimeEnvironment.getApplication();
		// A login type and a saved user are stored before the channel is clicked, so the click
		// opens the room at once; without them it opens the group login, as the registration test
		// shows.
		context.getSharedPreferences("config_info", 0).edit().putString("login_type", "1").commit();
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId("13800000000");
		user.setType("1");
		user.setUserName("小王");
		user.setHeadUrl("");
		new UserModel(context).saveUserInfo(user);
		channels.performItemClick(null, 18, 18);
		// The click only records the intent it started; buildActivity(...).setup() creates, starts
		// and resumes the room from that intent.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		final VipContentActivity room = Robolectric.buildActivity(VipContentActivity.class, intent).setup().get();
		// The header name arrives from the portal after setup, so the room is returned only once
		// the newest info has come in.
		Host.waitFor(() -> "代表委员谈民生".equals(text(room, R.id.vip_name)));
		return room;
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** the list of the room's tab, once it holds this many rows */
	private static ListView tab(VipContentActivity room, int index, int rows) throws Exception {
		// Index 0, 1 and 2 click the left, center and right tab, and the same index picks the
		// fragment, so the fragment manager's list must follow the tab order.
		room.findViewById(new int[]{R.id.vip_tab_left, R.id.vip_tab_center, R.id.vip_tab_right}[index]).performClick();
		final Fragment fragment = room.getSupportFragmentManager().getFragments().get(index);
		// The view, its adapter and the row count are all checked inside the wait, because the
		// fragment builds its view and loads its list after the click.
		Host.waitFor(() -> fragment.getView() != null && ((ListView) fragment.getView().findViewById(R.id.list)).getAdapter() != null
				&& rows(((ListView) fragment.getView().findViewById(R.id.list))) == rows);
		return (ListView) fragment.getView().findViewById(R.id.list);
	}

	private static int rows(ListView list) {
		// Counts only data rows: an adapter of 5 entries with one header and one footer gives 3.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static VipLiveMessageEntity message(ListView list, int row) {
		// Shifts the row past the headers: row 0 with one header reads list position 1.
		return (VipLiveMessageEntity) list.getItemAtPosition(row + list.getHeaderViewsCount());
	}

	@Test
	public void aSentMessageAppearsInTheLiveMessagesWithTheUsersName() throws Exception {
		VipContentActivity room = room();
		assertEquals("VIP直播", text(room, R.id.vip_title));
		// The info tab lists three infos, and the live-message tab starts with three messages from
		// the data file.
		assertEquals(3, rows(tab(room, 0, 3)));
		ListView messages = tab(room, 1, 3);
		assertEquals("会议即将开始，请大家稍候。", message(messages, 0).getTitletext());

		// Sending with an empty input only shows the empty-input toast and adds no row.
		room.findViewById(R.id.vip_send).performClick();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.vip_input_empty), ShadowToast.getTextOfLatestToast());
		((EditText) room.findViewById(R.id.vip_comment_input)).setText("大家好");
		room.findViewById(R.id.vip_send).performClick();
		// The new message goes to the top, so row 0 holds the sent text signed with the stored
		// user's name, and the input is cleared after sending.
		Host.waitFor(() -> rows(messages) == 4);
		assertEquals("大家好", message(messages, 0).getTitletext());
		assertEquals("小王", message(messages, 0).getUser_nickname());
		assertEquals("", text(room, R.id.vip_comment_input));
	}

	@Test
	public void theRoomOpensAfterRegisteringOnTheLoginItAsksForAndSendsUnderTheNumber() throws Exception {
		final ListView channels = (ListView) Host.startApp().findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 18, 18);
		// With no stored user, the channel click opens the group login, and the test walks from it
		// through phone registration.
		UserGroupLogin login = UserSteps.next(UserGroupLogin.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		UserSteps.click(login, R.id.user_register_btn);
		UserPhoneRegisterOne one = UserSteps.next(UserPhoneRegisterOne.class, UserSteps.started(login));
		UserSteps.type(one, R.id.user_register_phone, "13687654321");
		UserSteps.click(one, R.id.user_sendcode_btn);
		// The verification code arrives as a six-digit toast, which is then typed into the second
		// registration page.
		Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d{6}"));
		UserPhoneRegisterSecond two = UserSteps.next(UserPhoneRegisterSecond.class, UserSteps.started(one));
		UserSteps.type(two, R.id.user_register_code, ShadowToast.getTextOfLatestToast());
		UserSteps.type(two, R.id.user_register_password, "new12345");
		UserSteps.type(two, R.id.user_register_confirm_password, "new12345");
		UserSteps.click(two, R.id.user_register_submit);
		// Submitting the registration opens the room itself rather than going back to the channel
		// list.
		VipContentActivity room = UserSteps.next(VipContentActivity.class, UserSteps.started(two));
		Host.waitFor(() -> "代表委员谈民生".equals(text(room, R.id.vip_name)));
		assertEquals("VIP直播", text(room, R.id.vip_title));
		ListView messages = tab(room, 1, 3);
		((EditText) room.findViewById(R.id.vip_comment_input)).setText("大家好");
		room.findViewById(R.id.vip_send).performClick();
		Host.waitFor(() -> rows(messages) == 4);
		// A user who registered by phone is shown under that phone number as nickname.
		assertEquals("13687654321", message(messages, 0).getUser_nickname());
	}

	@Test
	public void searchFindsTheRoomsMessagesByTheirText() throws Exception {
		VipContentActivity room = room();
		// The search tab starts with zero rows; the search-cancel button is the one that runs the
		// search on the typed text.
		ListView found = tab(room, 2, 0);
		((EditText) room.findViewById(R.id.vip_search_input)).setText("民生");
		room.findViewById(R.id.vip_search_cancel).performClick();
		Host.waitFor(() -> rows(found) == 1);
		// Exactly one of the room's messages contains the first term.
		assertEquals("期待今天的民生话题", message(found, 0).getTitletext());

		((EditText) room.findViewById(R.id.vip_search_input)).setText("天气");
		room.findViewById(R.id.vip_search_cancel).performClick();
		// A term with no match empties the list and shows the no-result toast.
		Host.waitFor(() -> rows(found) == 0);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.vip_search_none), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anInfosPicturesShowWithTheirTitlesAndCount() throws Exception {
		ListView infos = tab(room(), 0, 3);
		// Position headerViewsCount is the first info; the intent it starts carries that info,
		// with two image URLs, under "img_urls".
		infos.performItemClick(null, infos.getHeaderViewsCount(), 0);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(2, ((VipInfoListEntity) intent.getSerializableExtra("img_urls")).getImgurls().size());
		final VipChat_Photo photos = Robolectric.buildActivity(VipChat_Photo.class, intent).setup().get();
		// The counter reads current/total and starts on the first picture; paging to index 1
		// switches the counter, title and text to the second picture.
		Host.waitFor(() -> "1/2".equals(text(photos, R.id.picture_count)));
		assertEquals("会场", text(photos, R.id.picture_title));
		((ViewPager) photos.findViewById(R.id.picture_viewPager)).setCurrentItem(1);
		Host.waitFor(() -> "2/2".equals(text(photos, R.id.picture_count)));
		assertEquals("代表发言", text(photos, R.id.picture_title));
		assertEquals("代表们围绕民生议题发言。", text(photos, R.id.picture_text));
	}
}
