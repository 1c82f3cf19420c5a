/*
 * Checks web content shown in a WebView: the web channel in the main frame with its back, forward
 * and refresh toolbar, and a link item opened in its own activity. The shadow WebView only records
 * loads and calls. So each test calls the WebViewClient's onPageFinished itself and sets canGoBack
 * by hand. It then reads the toolbar state and the counted goBack and reload calls.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.util.net.HttpUtils;
import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Web pages: the web channel's page with its toolbar in the main frame, and a link item (type 9) on its own. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** Chooses a channel of the left menu (its position in the portal's channel list). */
	static SlideMenuActivity channel(int position) throws Exception {
		SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// The channel list fills from the portal, so the click waits until all 19 channels are in;
		// position counts from the top of that list.
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, position, position);
		return main;
	}

	@Test
	public void theWebChannelLoadsItsPageAndTheToolbarGoesBackForwardAndRefreshes() throws Exception {
		final SlideMenuActivity main = channel(8);
		// The web view is added only after the channel click, so the test waits for it before
		// reading it.
		Host.waitFor(() -> main.findViewById(R.id.content_webview1) != null);
		WebView view = (WebView) main.findViewById(R.id.content_webview1);
		ShadowWebView web = shadowOf(view);
		String base = main.getString(R.string.server_url);
		assertEquals(base + "pages/activity.html", web.getLastLoadedUrl());
		// The loaded URL is fetched from the portal directly, to check that it serves the expected
		// page.
		assertTrue(HttpUtils.get(web.getLastLoadedUrl()).contains("马拉松报名"));
		assertEquals("活动", ((TextView) main.findViewById(R.id.title_txt)).getText().toString());

		// 页面中的链接在本页打开；加载完成后后退可用
		web.getWebViewClient().onPageFinished(view, base + "pages/activity.html");
		// Right after the first page finishes, with no history, back stays disabled; its current
		// drawable is kept to compare with the enabled one.
		assertFalse(main.findViewById(R.id.webview_goback_btn).isEnabled());
		Drawable disabled = ((ImageView) main.findViewById(R.id.webview_goback_btn)).getDrawable().getCurrent();
		// Returning false lets the WebView open the link in place.
		assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, base + "pages/marathon.html"));
		view.loadUrl(base + "pages/marathon.html");
		// The shadow keeps no history, so canGoBack is set before the second onPageFinished, which
		// is the call that enables back.
		web.setCanGoBack(true);
		web.getWebViewClient().onPageFinished(view, base + "pages/marathon.html");
		assertTrue(main.findViewById(R.id.webview_goback_btn).isEnabled());
		assertNotSame(disabled, ((ImageView) main.findViewById(R.id.webview_goback_btn)).getDrawable().getCurrent());
		// Forward stays disabled because nothing lies ahead in the history.
		assertFalse(main.findViewById(R.id.webview_forword_btn).isEnabled());
		main.findViewById(R.id.webview_goback_btn).performClick();
		assertEquals(1, web.getGoBackInvocations());
		main.findViewById(R.id.webview_refresh_btn).performClick();
		assertEquals(1, web.getReloadInvocations());

		// 标题栏的返回：先回到上一页，没有上一页时打开菜单
		main.findViewById(R.id.top_back_rl).performClick();
		// The title bar's back goes back in the page while canGoBack holds, so the count rises to
		// 2; once it is false, the same click opens the sliding menu.
		assertEquals(2, web.getGoBackInvocations());
		web.setCanGoBack(false);
		main.findViewById(R.id.top_back_rl).performClick();
		assertTrue(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void aLinkItemOpensItsPageAndReturnsReadOnceLoaded() throws Exception {
		WrapFragmentActivity page = ArticleTest.open("1034");
		Host.waitFor(() -> page.findViewById(R.id.content_webview1) != null);
		WebView view = (WebView) page.findViewById(R.id.content_webview1);
		String url = page.getString(R.string.server_url) + "pages/vote.html";
		assertEquals(url, shadowOf(view).getLastLoadedUrl());
		assertEquals("最美志愿者评选投票", ((TextView) page.findViewById(R.id.title_txt)).getText().toString());
		// The link item's page shows its own back arrow in the title bar.
		assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.top_arrow_back_img).getVisibility());

		shadowOf(view).getWebViewClient().onPageFinished(view, url);
		// Once the page has finished, pressing back closes the activity with result code 33 and
		// "readok" under "result".
		page.onBackPressed();
		assertTrue(page.isFinishing());
		assertEquals(33, shadowOf(page).getResultCode());
		assertEquals("readok", shadowOf(page).getResultIntent().getStringExtra("result"));
	}
}
