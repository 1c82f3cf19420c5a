/*
 * Drives the article screen end to end against the local portal. open starts the app, waits in the
 * first channel's news list for the row with the given info id, taps it and builds the
 * WrapFragmentActivity from the intent the tap started. page waits until the WebView has received
 * HTML through loadDataWithBaseURL, and list finds the item list inside a dialog. The tests cover
 * the bottom bar, font dialog, pictures, links, back and swipe; a mode-code answer and reading
 * from the cache file; and praise.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.util.AppConfig;
import com.eldero.android.platform.util.InputValidator;
import com.eldero.android.platform.util.SharedPrefs;
import com.eldero.android.platform.util.net.HttpUtils;
import com.eldero.android.product.jni.NativeApi;
import com.eldero.android.product.components.base.content.JsBridge;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.favorite.activity.FavoriteListActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.base.infoList.ui.InfoListFragment;
import com.eldero.android.product.components.independent.offlineDownLoad.activity.OfflinePhoto;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The article (WrapFragmentActivity type 5): page from the portal and its cache, the bottom bar, links, pictures, back. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

	/**
	 * The portal is started before every test but stopped only once after the class.
	 */
	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** Opens an item of the first channel's news list (要闻) from the app's start, in the screen its tap starts. */
	static WrapFragmentActivity open(final String infoId) throws Exception {
		SlideMenuActivity main = Host.startApp();
		final ListView list = (ListView) NewsHost.openChannel(main, 0, InfoListFragment.class).getView().findViewById(R.id.list);
		// A one-element array lets the lambda record the row; if several rows match, the last one
		// wins.
		final int[] row = {-1};
		Host.waitFor(() -> {
			for (int i = 0; i < list.getCount(); i++) {
				if (list.getItemAtPosition(i) instanceof InfoListEntity && infoId.equals(((InfoListEntity) list.getItemAtPosition(i)).getInfoId())) {
					row[0] = i;
				}
			}
			return row[0] >= 0;
		});
		// The clicked position uses the same indexing as getItemAtPosition, headers included; no
		// row view is passed.
		list.performItemClick(null, row[0], 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// The article is built from the captured intent, so it receives exactly the extras the
		// list tap sent.
		return Robolectric.buildActivity(WrapFragmentActivity.class, intent).setup().get();
	}

	static ShadowWebView page(Activity activity) throws Exception {
		final ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.content_webview));
		// The article is shown only once HTML has been loaded with a base URL, so waiting on that
		// value means the body is in place.
		Host.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
		return web;
	}

	/**
	 * Depth-first search in child order; returns the first ListView found, or null when the tree
	 * has none.
	 */
	static ListView list(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void theArticleShowsItsPageAndTheBarDoesWhatEachButtonSays() throws Exception {
		WrapFragmentActivity article = open("1001");
		ShadowWebView web = page(article);
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("三条新线路将于下月起运营"));
		// The comment count and the channel's read count arrive after the page, so the test waits
		// for both labels.
		Host.waitFor(() -> text(article, R.id.content_comment).equals("评论 1") && text(article, R.id.content_title).equals("要闻 阅读 1"));

		// 收藏：出现在我的收藏里（数据库随进程存在，别的测试可能已收藏这一条）
		if (text(article, R.id.content_collect).equals("已收藏")) {
			// Collecting is a toggle, so an already collected article is first uncollected; the
			// next click then always ends in the collected state.
			article.findViewById(R.id.content_collect).performClick();
		}
		article.findViewById(R.id.content_collect).performClick();
		assertEquals("已收藏", text(article, R.id.content_collect));
		FavoriteListActivity favorites = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
		final ListView list = (ListView) favorites.findViewById(R.id.list);
		// Position 1 is the first row after the list's header, which must be this article.
		Host.waitFor(() -> list.getCount() > list.getHeaderViewsCount()
				&& "1001".equals(((InfoListEntity) list.getItemAtPosition(1)).getInfoId()));

		article.findViewById(R.id.content_comment).performClick();
		Intent comments = shadowOf(article).getNextStartedActivity();
		assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("1001", comments.getStringExtra("infoid"));
		article.findViewById(R.id.content_share).performClick();
		// Sharing starts a chooser; the share intent itself is carried in its EXTRA_INTENT.
		Intent share = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("本市新开通三条公交线路 http"));

		// 字号：选大号字，存入 font_pos，正文换字号
		article.findViewById(R.id.font_set).performClick();
		// Item 0 of the font dialog is the large size; it is stored as font_pos 0, and the read
		// uses 1 as the default so an unset value would fail.
		AlertDialog fonts = (AlertDialog) ShadowDialog.getLatestDialog();
		list(fonts.getWindow().getDecorView()).performItemClick(null, 0, 0);
		fonts.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Running the main looper's queued work lets the chosen size reach the WebView before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, SharedPrefs.get(article, "font_pos", 1));
		assertEquals("javascript:doZoom('20px')", web.getLastLoadedUrl());

		// 正文中的图片交给图片浏览
		((JsBridge) web.getJavascriptInterface("methods")).getUrl("http://a/1.png;http://a/2.png;", "http://a/2.png", "说明;标题");
		// The JS bridge gets the picture URLs joined by semicolons, the tapped URL and the
		// captions, and hands them to OfflinePhoto.
		assertEquals(OfflinePhoto.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());

		// 正文中的链接：确认后在本页打开，返回回到正文
		WebView view = (WebView) article.findViewById(R.id.content_webview);
		// Returning true means the app handles the link itself: it asks first, and the positive
		// answer loads it in the same WebView.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/pages/info1002.html"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1/pages/info1002.html", web.getLastLoadedUrl());
		// Back from a followed link reloads the article with the chosen 20px size and keeps the
		// screen open.
		article.onBackPressed();
		assertTrue(web.getLastLoadDataWithBaseURL().data.contains("font-size: 20px"));
		assertFalse(article.isFinishing());

		// 右滑返回列表：带回已读和收藏状态
		long t = SystemClock.uptimeMillis();
		// A mostly sideways swipe from x 20 to 400 over 60 ms finishes the screen with result code
		// 33 and the entry, now marked collected.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 200, 305, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 400, 310, 0));
		assertTrue(article.isFinishing());
		assertEquals(33, shadowOf(article).getResultCode());
		assertTrue(((InfoListEntity) shadowOf(article).getResultIntent().getSerializableExtra("listEntity")).isCollection());
	}

	@Test
	public void aModecodeAnswerShowsItsMessageAndAReadArticleComesFromItsCacheFile() throws Exception {
		// Article 1042 answers with a mode code, and its message is shown as a toast.
		open("1042");
		Host.waitFor(() -> "该信息已撤稿".equals(ShadowToast.getTextOfLatestToast()));

		WrapFragmentActivity first = open("1002");
		page(first);
		// The article's cache file lives under articleDir, in 101, named by
		// InputValidator.toFileName of the info id.
		File cache = new File(AppConfig.articleDir + "101/" + InputValidator.toFileName("1002"));
		String json = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
		// Editing the cached JSON means the second open can show the edited text only if it reads
		// the cache file.
		Files.write(cache.toPath(), json.replace("今日开工", "缓存里的开工").getBytes(StandardCharsets.UTF_8));
		WrapFragmentActivity second = open("1002");
		assertTrue(page(second).getLastLoadDataWithBaseURL().data.contains("缓存里的开工"));
	}

	@Test
	public void praiseIsCountedOnceAndAFailedPraiseSaysWhy() throws Exception {
		WrapFragmentActivity article = open("1006");
		page(article);
		final Button praise = (Button) article.findViewById(R.id.content_more);
		praise.performClick();
		Host.waitFor(() -> !praise.isEnabled());
		// The comment-count answer for 1006 is fetched directly to confirm the portal recorded the
		// praise.
		assertTrue(HttpUtils.get(NativeApi.getInstance().getCommentCountUrl("1006", "101", 1)).contains("\"isgood\":\"1\""));

		// 撤稿的信息：赞失败，说明原因，按钮仍可用
		WrapFragmentActivity gone = open("1042");
		Host.waitFor(() -> "该信息已撤稿".equals(ShadowToast.getTextOfLatestToast()));
		gone.findViewById(R.id.content_more).performClick();
		Host.waitFor(() -> "该信息已撤稿，不能点赞".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(gone.findViewById(R.id.content_more).isEnabled());
	}
}
