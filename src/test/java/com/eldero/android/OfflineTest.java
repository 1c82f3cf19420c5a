/*
 * Runs the offline-download screens against the portal, checking the offline database and files on
 * disk. Each test starts like a fresh process: the OfflineDbHelper singleton is reset by
 * reflection, and all stored resources and articles are deleted. The screens are not linked to
 * each other here. open() therefore takes each started intent in turn and builds its target, and
 * results are handed back through receiveResult. The network type is set per test, because on
 * mobile data a save brings either a confirm dialog or, with wifi-only set, a refusal. Downloads
 * finish later, so checks wait on DAO counts and on startdownload_state turning GONE.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflineInfolist;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflineMyList;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflinePhoto;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflineSingleContent;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflineWebview;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflineSetting;
import com.eldero.android.product.components.independent.offlineDownLoad.db.OfflineDbHelper;
import com.eldero.android.product.components.independent.offlineDownLoad.db.OfflineTaskDao;
import com.eldero.android.product.components.independent.offlineDownLoad.db.ResourceDao;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadItem;
import com.eldero.android.product.components.independent.offlineDownLoad.model.DownloadRecord;
import com.eldero.android.product.components.independent.offlineDownLoad.ui.ActivityHolder;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.jni.ApiCallback;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** Offline download from the user center: channels chosen in the settings, packages downloaded, read offline, cleared. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
	/** OfflineDbHelper's one instance: set to null, the next user opens the database anew, as a new process does */
	private Field instance;

	/**
	 * The portal is started before each test; stopPortal runs once after the class.
	 */
	@Before
	public void portal() throws Exception {
		Host.startPortal();
		// 每个测试像新启动的应用：重新打开离线数据库，从没有离线数据开始
		instance = OfflineDbHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Clearing stored resources lets offlineScreen count exactly the three channels the portal
		// supplies.
		new ResourceDao(RuntimeEnvironment.getApplication()).deleteAllResources();
		new ResourceDao(RuntimeEnvironment.getApplication()).deleteAllArticles();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private static void network(int type) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks the network as connected and available, with the given type and subtype 0.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED));
	}

	private static <T extends Activity> T open(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so successive calls walk the started screens
		// in order; when nothing was started, next is null and the next line throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails early if the tap started some other screen.
		assertEquals(type.getName(), next.getComponent().getClassName());
		// setup() runs the new screen through create, start and resume.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** The offline screen opened from the user center, once the portal's channels are stored. */
	private static OfflineMyList offlineScreen() throws Exception {
		// Each call starts a new main activity, so calling this a second time acts like reopening
		// the app.
		SlideMenuActivity main = Host.startApp();
		main.findViewById(R.id.home_right_offlinedownload).performClick();
		OfflineMyList list = open(main, OfflineMyList.class);
		ResourceDao dao = new ResourceDao(list);
		// The screen is used only after the portal's three channels are stored.
		Host.waitFor(() -> dao.queryAll().size() == 3);
		return list;
	}

	/** Chooses the channels at these rows in the settings and saves, which hands result 44 back to the list. */
	private static void choose(OfflineMyList list, int... rows) {
		list.findViewById(R.id.my_offline_add).performClick();
		OfflineSetting setting = open(list, OfflineSetting.class);
		ListView channels = (ListView) setting.findViewById(R.id.offline_setting_list);
		for (int row : rows) {
			// The row number serves as both position and id.
			channels.performItemClick(null, row, row);
		}
		setting.findViewById(R.id.offline_setting_save).performClick();
		// Saving the settings must return result code 44.
		assertEquals(44, shadowOf(setting).getResultCode());
		// The list gets the setting screen's result only through receiveResult, because the two
		// screens were built separately; the request intent only names OfflineSetting.
		shadowOf(list).receiveResult(new Intent(list, OfflineSetting.class), 44, shadowOf(setting).getResultIntent());
	}

	private static String row(ListView list, int position) {
		View view = list.getAdapter().getView(position, null, list);
		// The row's two text views are joined by a space, e.g. "要闻 已下载 " followed by the rest of
		// the second text.
		return ((TextView) view.findViewById(android.R.id.text1)).getText() + " " + ((TextView) view.findViewById(android.R.id.text2)).getText();
	}

	@Test
	public void chosenChannelsAreDownloadedOnMobileDataAfterAConfirmAndClearedAgain() throws Exception {
		// On mobile data, the save inside choose() brings up a confirm dialog.
		network(ConnectivityManager.TYPE_MOBILE);
		final OfflineMyList list = offlineScreen();
		assertEquals(View.VISIBLE, list.findViewById(R.id.nodata_layout).getVisibility());
		choose(list, 0, 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The test presses the dialog's negative button, and the downloads below are expected
		// after it.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		final OfflineTaskDao articles = new OfflineTaskDao(list);
		// Channel 201 is expected to have two articles and 202 one; startdownload_state turning
		// GONE marks the end of the downloads.
		Host.waitFor(() -> articles.queryArticles("201", 1, 15).size() == 2 && articles.queryArticles("202", 1, 15).size() == 1
				&& list.findViewById(R.id.startdownload_state).getVisibility() == View.GONE);
		final ListView rows = (ListView) list.findViewById(R.id.my_offline_info_list);
		assertTrue(row(rows, 0), row(rows, 0).startsWith("要闻 已下载 "));
		// The package's picture is unpacked under the resource folder, and the zip is no longer
		// there.
		assertTrue(new File(AppConfig.OFFLINE_RES_PATH + "/res201/201/info9001/meeting.png").exists());
		assertFalse(new File(AppConfig.OFFLINE_ZIP_PATH + "res201.zip").exists());

		// Row 1 is the second chosen channel, whose list screen is titled 本地.
		rows.performItemClick(null, 1, 1);
		final OfflineInfolist info = open(list, OfflineInfolist.class);
		assertEquals("本地", ((TextView) info.findViewById(R.id.top_title_txt)).getText());

		// 重新启动应用：下载的频道还在
		instance.set(null, null);
		// With the helper cleared again and a new main activity started, this list is rebuilt only
		// from what the database kept.
		final ListView again = (ListView) offlineScreen().findViewById(R.id.my_offline_info_list);
		// The adapter may still be null when the wait begins, so it is checked first.
		Host.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 2);
		assertTrue(row(again, 0), row(again, 0).startsWith("要闻 已下载 "));

		// 清除：列表和离线文件夹都清空
		list.findViewById(R.id.download_clear).performClick();
		// rows belongs to the first screen, where the clear button was pressed.
		Host.waitFor(() -> rows.getAdapter().getCount() == 0);
		assertFalse(new File(AppConfig.OFFLINE_RES_PATH + "/res201").exists());
		// The same query that found two articles in 201 now finds none.
		assertEquals(0, articles.queryArticles("201", 1, 15).size());
	}

	/** rows of a pull-to-refresh list's own data */
	private static int rows(ListView list) {
		// Header and footer views are subtracted; for example, 1 header + 15 articles + 1 footer
		// gives 17 adapter items but 15 rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void aDownloadedArticleIsReadOfflineWithItsFontSizePicturesAttachmentAndOriginalLink() throws Exception {
		// On wifi, choose() goes straight to downloading, with no dialog.
		network(ConnectivityManager.TYPE_WIFI);
		final OfflineMyList list = offlineScreen();
		choose(list, 0);
		final OfflineTaskDao articles = new OfflineTaskDao(list);
		Host.waitFor(() -> articles.queryArticles("201", 1, 15).size() == 2 && list.findViewById(R.id.startdownload_state).getVisibility() == View.GONE);
		((ListView) list.findViewById(R.id.my_offline_info_list)).performItemClick(null, 0, 0);
		final OfflineInfolist info = open(list, OfflineInfolist.class);
		final ListView items = (ListView) info.findViewById(R.id.offline_list);
		// Channel 201's two downloaded articles fill the list.
		Host.waitFor(() -> rows(items) == 2);
		// Position 1 is the first article, right after the single header.
		items.performItemClick(null, 1, 1);
		// The request intent is kept here, before open() takes the started screen, so the content
		// screen's result can be routed back to info later.
		Intent read = shadowOf(info).peekNextStartedActivityForResult().intent;
		OfflineSingleContent content = open(info, OfflineSingleContent.class);
		WebView web = (WebView) content.findViewById(R.id.content_webview);
		ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
		// Local pictures are expected under resourceRoot followed by res201/201/info9001/, the
		// same folder the page's baseUrl ends with.
		String folder = ApiCallback.resourceRoot + "res201/201/info9001/";
		assertTrue(page.data.contains("市政府召开全体会议"));
		// A relative image is rewritten to point into that local folder.
		assertTrue(page.data.contains("src=\"" + folder + "meeting.png\""));
		assertTrue(page.data.contains("src=\"http://www.example.com/logo.png\""));   // 完整地址的图片不加本地前缀
		assertTrue(page.baseUrl.endsWith("/res201/201/info9001/"));

		// 字号：选大号字
		content.findViewById(R.id.font_set).performClick();
		AlertDialog fonts = ShadowAlertDialog.getLatestAlertDialog();
		// The font dialog's list is found by searching its decor view, and position 0 is chosen.
		findList(fonts.getWindow().getDecorView()).performItemClick(null, 0, 0);
		fonts.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the dialog posted before the loaded URL is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:doZoom('" + ApiCallback.fontSizeLarge + "')", shadowOf(web).getLastLoadedUrl());

		// 附件交给能打开它的应用，图片进图片浏览，原文进链接浏览
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file://" + folder + "agenda.pdf");
		// A file link to the PDF starts a viewer intent that carries the MIME type and the local
		// path.
		Intent pdf = shadowOf(content).getNextStartedActivity();
		assertEquals("application/pdf", pdf.getType());
		assertEquals(folder + "agenda.pdf", pdf.getData().getPath());
		((ActivityHolder) shadowOf(web).getJavascriptInterface("methods")).getUrl("file://" + folder + "meeting.png;", "file://" + folder + "meeting.png", "部署年末各项工作;市政府召开全体会议");
		// Calling the page's JavaScript interface named methods with semicolon-joined strings
		// opens the photo screen, which then shows 1/1 and the meeting title.
		OfflinePhoto photo = open(content, OfflinePhoto.class);
		assertEquals("1/1", ((TextView) photo.findViewById(R.id.picture_count)).getText());
		assertEquals("市政府召开全体会议", ((TextView) photo.findViewById(R.id.picture_title)).getText());
		// The original-text button opens the article's web address in OfflineWebview.
		content.findViewById(R.id.content_oritext).performClick();
		OfflineWebview link = open(content, OfflineWebview.class);
		assertEquals("http://www.example.com/news/9001.html", shadowOf((WebView) link.findViewById(R.id.content_webview)).getLastLoadedUrl());

		// 读完返回，文章记为已读
		content.findViewById(R.id.content_back).performClick();
		// The content screen's result is handed back with the intent saved at the tap, after which
		// article 9001 counts as read.
		shadowOf(info).receiveResult(read, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());
		assertTrue(articles.isRead("9001"));
	}

	@Test
	public void wifiOnlyRefusesMobileDataAndADamagedPackageReportsItsError() throws Exception {
		network(ConnectivityManager.TYPE_MOBILE);
		final OfflineMyList list = offlineScreen();
		list.findViewById(R.id.my_offline_add).performClick();
		OfflineSetting setting = open(list, OfflineSetting.class);
		// Turns wifi-only on and chooses every channel before saving.
		setting.findViewById(R.id.offline_setting_wifi).performClick();
		setting.findViewById(R.id.offline_setting_all).performClick();
		setting.findViewById(R.id.offline_setting_save).performClick();
		// Delivers result 44 by hand, as choose() does.
		shadowOf(list).receiveResult(new Intent(list, OfflineSetting.class), 44, shadowOf(setting).getResultIntent());
		assertEquals("当前非WiFi网络,请设置！", ShadowToast.getTextOfLatestToast());
		// The download was refused: no progress view is shown, and all three channels are still
		// listed.
		assertEquals(View.GONE, list.findViewById(R.id.startdownload_state).getVisibility());
		assertEquals(3, ((ListView) list.findViewById(R.id.my_offline_info_list)).getAdapter().getCount());

		// 留下要闻和损坏的资源包（图片，最后一个），在WiFi下下载：下载照样结束，下好的要闻能打开
		network(ConnectivityManager.TYPE_WIFI);
		// Row 1 is toggled, leaving rows 0 and 2 chosen for the download on wifi.
		choose(list, 1);
		Host.waitFor(() -> "压缩文件不合法,可能被损坏!".equals(ShadowToast.getTextOfLatestToast()));
		// Nothing from package 203 was unpacked.
		assertFalse(new File(AppConfig.OFFLINE_RES_PATH + "/res203/203/json.txt").exists());
		final ListView rows = (ListView) list.findViewById(R.id.my_offline_info_list);
		// The tap is retried inside the condition until some screen starts, since taps made before
		// the channel is ready start nothing; peek leaves the intent for open() below.
		Host.waitFor(() -> {
			rows.performItemClick(null, 0, 0);
			return shadowOf(list).peekNextStartedActivity() != null;
		});
		open(list, OfflineInfolist.class);
	}

	@Test
	public void aNewerPackageOnThePortalIsOfferedAsAnUpdate() throws Exception {
		network(ConnectivityManager.TYPE_WIFI);
		final OfflineMyList list = offlineScreen();
		choose(list, 1);
		final ResourceDao dao = new ResourceDao(list);
		// Waits until package 202 is marked downloaded and the download has finished.
		Host.waitFor(() -> dao.isDownloaded("202") && list.findViewById(R.id.startdownload_state).getVisibility() == View.GONE);
		assertEquals(View.GONE, list.findViewById(R.id.updatedownload).getVisibility());
		// 本机的资源包早于门户上的，再进离线下载时提示更新
		ArrayList<DownloadRecord> mine = dao.querySelected();
		// Setting an earlier value than the portal's 20261130 makes the stored package look out of
		// date.
		mine.get(0).setParentName("20261001");
		// Written back so the next offline screen reads the older value from the database.
		dao.updateList(mine);
		final OfflineMyList again = offlineScreen();
		Host.waitFor(() -> again.findViewById(R.id.updatedownload).getVisibility() == View.VISIBLE);
		// The status reads "1" while the update is offered and goes back to "0" once the update
		// has run.
		assertEquals("1", dao.queryById("202").get(0).getStatus());
		again.findViewById(R.id.updatedownload).performClick();
		Host.waitFor(() -> "0".equals(dao.queryById("202").get(0).getStatus()));
		// The update replaces the stored value with the portal's.
		assertEquals("20261130", dao.queryById("202").get(0).getParentName());
	}

	@Test
	public void theArticleListOfAChannelPagesFifteenAtATime() throws Exception {
		// These articles are saved directly, so this test needs neither the portal nor a download.
		OfflineTaskDao dao = new OfflineTaskDao(RuntimeEnvironment.getApplication());
		for (int i = 1; i <= 16; i++) {
			DownloadItem item = new DownloadItem();
			// Ids run from 81 to 816, and each article's progress field carries the same "777" as
			// the channel record's startTime below.
			item.setId("8" + i);
			item.setProgress("777");
			item.setTitle("第" + i + "篇");
			// Versions rise by 1000 per article, so 第1篇 gets 1764000001000 and 第16篇 gets
			// 1764000016000.
			item.setVersion(String.valueOf(1764000000000L + i * 1000L));
			dao.saveArticle(item);
		}
		DownloadRecord channel = new DownloadRecord();
		channel.setStartTime("777");
		channel.setSpeed("专栏");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineInfolist.class).putExtra("offlineSelectEntity", channel);
		// The channel record travels as the offlineSelectEntity extra.
		final OfflineInfolist info = Robolectric.buildActivity(OfflineInfolist.class, intent).setup().get();
		final ListView items = (ListView) info.findViewById(R.id.offline_list);
		// Only 15 of the 16 articles appear on the first page.
		Host.waitFor(() -> rows(items) == 15);
		// Position 1, the first row after the header, holds 第16篇, the article with the highest
		// version.
		assertEquals("第16篇", ((DownloadItem) items.getAdapter().getItem(1)).getTitle());
		// The adapter's last view is the footer, and clicking it loads the remaining article.
		items.getAdapter().getView(items.getAdapter().getCount() - 1, null, items).performClick();
		Host.waitFor(() -> rows(items) == 16);
		// Position 16 is the header plus 15 rows, so it holds the sixteenth row, 第1篇.
		assertEquals("第1篇", ((DownloadItem) items.getAdapter().getItem(16)).getTitle());
	}

	/**
	 * Searches depth-first and returns the first ListView found, or null if there is none; a view
	 * that is not a group ends the loop at once.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = findList(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
