/*
 * Exercises the report channel end to end under Robolectric, with the portal started before and
 * stopped after each test. openChannel starts the app, picks the channel from the left menu and
 * keeps the main activity and its list in fields that rows and text read, so it must run before
 * those helpers are used; the my-reports test points the list field at its own screen's list. The
 * send tests reach ReportSendActivity through openSend, fill it, submit it, then refresh the
 * channel list and find the new report on top.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.user.activity.UserGroupLogin;
import com.eldero.android.product.components.base.user.model.UserInfoEntity;
import com.eldero.android.product.components.base.user.model.UserModel;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;
import com.eldero.android.product.components.interaction.report.activity.ReportDetailActivity;
import com.eldero.android.product.components.interaction.report.activity.ReportJsInterface;
import com.eldero.android.product.components.interaction.report.activity.ReportMyListActivity;
import com.eldero.android.product.components.interaction.report.activity.ReportSendActivity;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The report ("爆料") channel: the list with its pages, the menus, sending, my reports and a report's detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	/**
	 * Set by openChannel; null until it runs.
	 */
	private SlideMenuActivity main;
	/**
	 * The list that rows and text read: openChannel sets it to the channel's list, and the
	 * my-reports test swaps in that screen's list.
	 */
	private SingleLayoutListView list;

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@After
	public void stop() {
		Host.stopPortal();
	}

	/** the app started and the report channel chosen in the left menu */
	private void openChannel(int rows) throws Exception {
		main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// A count of 19 means the left menu has loaded; the click at position 10 picks the report
		// channel, as the title check in the first test confirms.
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 10, 10);
		Host.waitFor(() -> main.findViewById(R.id.revelation_infolist) != null);
		list = (SingleLayoutListView) main.findViewById(R.id.revelation_infolist);
		// Waits for the expected first page, such as 10 rows, so no test reads a half-filled list.
		Host.waitFor(() -> rows() == rows);
	}

	private int rows() {
		// Counts only data rows: with one header and one footer around 10 items the adapter counts
		// 12 and this gives 10.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private String text(int row, int id) {
		// Row 0 is the first data row: the header count is added so the adapter position skips
		// header views, and a new row view is built on each call.
		return ((TextView) list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void theChannelListsTheNewestReportsAndTheNextAfterTheLastOnesId() throws Exception {
		openChannel(10);
		assertEquals("爆料", ((TextView) main.findViewById(R.id.top_title_txt)).getText().toString());
		assertEquals("湿地公园新开放", text(0, R.id.item_content));
		assertEquals("社会", text(0, R.id.item_type));
		assertEquals("回复", text(0, R.id.item_isreply));
		assertEquals("市民12", text(0, R.id.item_location));
		assertEquals("未回复", text(1, R.id.item_isreply));
		assertEquals("游客", text(6, R.id.item_location));

		// The last adapter position is the load-more footer; the page it fetches holds two more
		// reports, and the footer's removal at 12 rows shows that page was the end.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick(); // 加载更多：第10条之后
		Host.waitFor(() -> rows() == 12);
		assertEquals("菜市场门口占道经营", text(10, R.id.item_content));
		assertEquals("东门桥下水管破裂", text(11, R.id.item_content));
		assertEquals(0, list.getFooterViewsCount());

		// The top-right button opens the sliding menu's secondary side and the back area its
		// primary side.
		main.findViewById(R.id.top_btn_rl).performClick();
		assertTrue(main.slidingMenu.isSecondaryMenuShowing());
		main.findViewById(R.id.top_back_rl).performClick();
		assertTrue(main.slidingMenu.isMenuShowing());

		// Position header count + 2 is the third report, whose id 310 travels as a ReportDetail in
		// the "listEntity" extra.
		list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("310", ((ReportDetail) detail.getSerializableExtra("listEntity")).getId());
	}

	/** a logged-in user as the login screens store it (login type 4: a social account) */
	static void storeUser() {
		UserInfoEntity user = new UserInfoEntity();
		user.setUserId("13900000009");
		user.setType("2");
		user.setUserName("小周");
		// loginFromThirdParty is static and outlives a single test, so it is set to false before
		// the user is saved.
		UserGroupLogin.loginFromThirdParty = false;
		new UserModel(RuntimeEnvironment.getApplication()).saveUserInfo(user);
	}

	/** the send screen, opened with the "我要爆料" button once the classes are in (tapped again until they are) */
	private ReportSendActivity openSend() throws Exception {
		openChannel(10);
		// A one-element array lets the lambda below store the started intent, since captured
		// locals must be effectively final.
		Intent[] send = new Intent[1];
		// Each try taps the button and takes the intent it starts; until the report classes have
		// loaded, that intent's "tragetBundle" lacks "sortList", so the tap is repeated.
		Host.waitFor(() -> {
			main.findViewById(R.id.wantask).performClick();
			send[0] = shadowOf(main).getNextStartedActivity();
			return send[0].getBundleExtra("tragetBundle").getSerializable("sortList") != null;
		});
		// The send screen is built from the last intent, the one that carries the loaded classes.
		return Robolectric.buildActivity(ReportSendActivity.class, send[0]).setup().get();
	}

	/** a file of the given bytes */
	static File file(File dir, String name, String bytes) throws Exception {
		// mkdirs makes missing folders and does nothing when they exist; the bytes are written as
		// UTF-8 so fetch can compare them as text.
		dir.mkdirs();
		File file = new File(dir, name);
		Files.write(file.toPath(), bytes.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** taps an entry of the media chooser the button opens and gives the request it started */
	static Intent choose(ReportSendActivity send, int button, int entry) {
		send.findViewById(button).performClick();
		// The chooser is the latest dialog; the entry id picks camera, local file or recorder, and
		// the request that entry starts is what receiveResult answers later.
		ShadowDialog.getLatestDialog().findViewById(entry).performClick();
		return shadowOf(send).getNextStartedActivity();
	}

	private static String fetch(String url) throws Exception {
		// try-with-resources closes the stream; the body is decoded as UTF-8, matching how file
		// wrote the bytes.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void aUserSendsAReportWithAPhotoAndAVideoInAClassAndItLeadsTheList() throws Exception {
		storeUser();
		DeviceMedia.install();
		ReportSendActivity send = openSend();
		RadioGroup tabs = (RadioGroup) send.findViewById(R.id.rg_tab);
		// The class bar has four tabs and opens on the second, "社会"; tapping the third makes the
		// report "交通", as the list check at the end shows.
		assertEquals(4, tabs.getChildCount());
		assertEquals("社会", ((RadioButton) tabs.getChildAt(1)).getText().toString());
		assertTrue(((RadioButton) tabs.getChildAt(1)).isChecked());
		tabs.getChildAt(2).performClick();
		((TextView) send.findViewById(R.id.revelation_text)).setText("南湖路口红绿灯坏了，车辆通行混乱");
		// Worked: the text has 16 characters, so the counter reads 16/500.
		assertEquals("16/500", ((TextView) send.findViewById(R.id.text_num)).getText().toString());

		Intent camera = choose(send, R.id.revelation_up_img, R.id.takephoto);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The photo file is written to external storage before the result arrives with no data
		// intent; the fetch at the end shows these bytes were sent.
		file(Environment.getExternalStorageDirectory(), "pic.jpg", "照片的字节");
		shadowOf(send).receiveResult(camera, Activity.RESULT_OK, null);
		// With a photo chosen, the preview shows and the add-photo button hides.
		assertEquals(View.VISIBLE, send.findViewById(R.id.img).getVisibility());
		assertEquals(View.GONE, send.findViewById(R.id.revelation_up_img).getVisibility());

		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		Intent video = choose(send, R.id.revelation_up_video, R.id.local_video);
		shadowOf(send).receiveResult(video, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(dir, "clip.mp4", "视频的字节"))));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(recorder());
		Intent audio = choose(send, R.id.revelation_up_audio, R.id.audio_txt);
		shadowOf(send).receiveResult(audio, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(dir, "rec.amr", "录音的字节"))));
		assertEquals(View.VISIBLE, send.findViewById(R.id.audio).getVisibility());
		send.findViewById(R.id.audio).performLongClick();   // 长按录音：删除
		// The long-press menu is a dialog whose content view holds a ListView of actions; entry 0
		// deletes the recording.
		ListView actions = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("删除录音", actions.getAdapter().getItem(0));
		actions.performItemClick(null, 0, 0);
		assertEquals(View.GONE, send.findViewById(R.id.audio).getVisibility());
		assertEquals(View.VISIBLE, send.findViewById(R.id.revelation_up_audio).getVisibility());

		send.findViewById(R.id.top_btn_rl).performClick();
		Host.waitFor(() -> "爆料成功".equals(ShadowToast.getTextOfLatestToast()) && send.isFinishing());
		// onRefresh reloads the first page; the count stays at 10 with the new report in row 0.
		list.onRefresh();
		Host.waitFor(() -> rows() == 10 && text(0, R.id.item_content).startsWith("南湖路口"));
		assertEquals("交通", text(0, R.id.item_type));
		// The row shows the stored user's name because the report was not marked anonymous.
		assertEquals("小周", text(0, R.id.item_location));
		ReportDetail sent = (ReportDetail) list.getAdapter().getItem(list.getHeaderViewsCount());
		assertEquals("照片的字节", fetch(sent.getPicPath()));
		assertEquals("视频的字节", fetch(sent.getVideoPath()));
		// The deleted recording is sent as an empty audio path.
		assertEquals("", sent.getAudioPath());
	}

	@Test
	public void sendingWantsALoginAndSomeTextCutAt500AndCanGoUnnamed() throws Exception {
		// No user is stored yet, so the first submit is refused and opens UserGroupLogin.
		ReportSendActivity send = openSend();
		TextView content = (TextView) send.findViewById(R.id.revelation_text);
		content.setText("路灯坏了");
		send.findViewById(R.id.top_btn_rl).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(UserGroupLogin.class.getName(), shadowOf(send).getNextStartedActivity().getComponent().getClassName());

		storeUser();
		// Text of only spaces counts as empty.
		content.setText("  ");
		send.findViewById(R.id.top_btn_rl).performClick();
		assertEquals("请输入爆料内容", ShadowToast.getTextOfLatestToast());
		// Worked: 510 characters are set, the field keeps 500, a toast is shown and the counter
		// reads 500/500.
		content.setText(new String(new char[510]).replace('\0', '灯'));
		assertEquals(500, content.length());
		assertEquals("最多只能输入500字", ShadowToast.getTextOfLatestToast());
		assertEquals("500/500", ((TextView) send.findViewById(R.id.text_num)).getText().toString());

		((CompoundButton) send.findViewById(R.id.cb)).setChecked(true);   // 匿名
		send.findViewById(R.id.top_btn_rl).performClick();
		Host.waitFor(() -> send.isFinishing());
		list.onRefresh();
		Host.waitFor(() -> text(0, R.id.item_content).startsWith("灯灯灯"));
		// With the anonymous box checked, the row shows "游客" instead of the user's name; with no
		// tab tapped, the class is the default "社会".
		assertEquals("游客", text(0, R.id.item_location));
		assertEquals("社会", text(0, R.id.item_type));
	}

	@Test
	public void myReportsWantALoginAndListTheUsersOwnReports() throws Exception {
		openChannel(10);
		// The button starts ReportMyListActivity; its intent is kept and built twice, once without
		// and once with a stored user.
		main.findViewById(R.id.oldask).performClick();
		Intent mine = shadowOf(main).getNextStartedActivity();
		ReportMyListActivity refused = Robolectric.buildActivity(ReportMyListActivity.class, mine).setup().get();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		Intent login = shadowOf(refused).getNextStartedActivity();
		// The login intent carries the list's class name in "tragetName", and the refused screen
		// finishes.
		assertEquals(ReportMyListActivity.class.getName(), login.getStringExtra("tragetName"));
		assertTrue(refused.isFinishing());

		storeUser();
		ReportMyListActivity activity = Robolectric.buildActivity(ReportMyListActivity.class, mine).setup().get();
		list = (SingleLayoutListView) activity.findViewById(R.id.revelation_infolist);
		// The stored user has two reports; position header count + 1 is the second, with id 303.
		Host.waitFor(() -> rows() == 2);
		assertEquals("我的爆料", ((TextView) activity.findViewById(R.id.top_title_txt)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.bottom_rl).getVisibility());
		assertEquals("河边护栏松动", text(0, R.id.item_content));
		assertEquals("城东公园路灯不亮", text(1, R.id.item_content));
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		assertEquals("303", ((ReportDetail) shadowOf(activity).getNextStartedActivity().getSerializableExtra("listEntity")).getId());
	}

	@Test
	public void aReportsDetailShowsItsReplyAndCommentsAndTakesANewComment() throws Exception {
		openChannel(10);
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		// The detail screen is built from the intent that the click on row 0 started.
		ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.fact_content_webview);
		// html gives "" until the web view has loaded data, so this wait never meets a null.
		Host.waitFor(() -> html(web).contains("class='reply'"));
		assertEquals("提问详情", ((TextView) detail.findViewById(R.id.top_title_txt)).getText().toString());
		assertTrue(html(web).contains("湿地公园新开放，请有关部门尽快处理。") && html(web).contains("pics/report312.png"));
		// "&lt;" shows the reply text is HTML-escaped before it is loaded.
		assertTrue(html(web).contains("已转交相关部门处理，预计&lt;3个工作日答复。") && html(web).contains("市民12"));
		// Worked: one marker splits the HTML into 2 pieces, so the count is 1; it reaches 2 only
		// after the comment below is posted.
		assertEquals(1, html(web).split("class='reply'").length - 1);   // 打开详情不发表评论
		assertTrue(html(web).contains("周末去看了，很不错"));

		detail.findViewById(R.id.comment_write_linear).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Submitting the empty dialog gives a toast and posts nothing.
		dialog.findViewById(R.id.submit).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.comment_edit)).setText("我也去了");
		// Worked: the 4 characters give 4/140.
		assertEquals("4/140", ((TextView) dialog.findViewById(R.id.change_text_num)).getText().toString());
		dialog.findViewById(R.id.submit).performClick();
		Host.waitFor(() -> html(web).split("class='reply'").length - 1 == 2);
		// The new comment is placed before the older one.
		assertTrue(html(web).indexOf("我也去了") < html(web).indexOf("周末去看了"));
		assertTrue(!dialog.isShowing());
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

		((ReportJsInterface) shadowOf(web).getJavascriptInterface("js1")).method();   // 更多>>
		Intent comments = shadowOf(detail).getNextStartedActivity();
		assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("312", comments.getStringExtra("infoid"));
	}

	private static String html(WebView web) {
		// Returns "" before any loadDataWithBaseURL call, so checks inside waitFor lambdas never
		// see null.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static PackageInfo recorder() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.android.soundrecorder";
		info.versionName = "1.0";
		return info;
	}
}
