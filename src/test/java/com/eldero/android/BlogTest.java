/*
 * Drives the blog channel against the local portal and its local database. rows counts data rows
 * by taking header and footer views off the adapter count, and text renders a row through the
 * adapter and returns a view's text, or null when that view is not visible. The first test opens
 * the channel from the left menu, pages through posts and opens one; the second seeds cached posts
 * and checks they stay when the portal answers with a message.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.interaction.blog.activity.BlogDetailActivity;
import com.eldero.android.product.components.interaction.blog.fragment.BlogListFragment;
import com.eldero.android.product.components.interaction.blog.model.BlogEntity;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;
import com.lidroid.xutils.DbUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The blog channel: the cached posts first, then the portal's pages in both answer shapes, a post's detail. */
@RunWith(RobolectricTestRunner.class)
public class BlogTest {
	/**
	 * Set by each test before rows or text is used.
	 */
	private SingleLayoutListView list;

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	private int rows() {
		// E.g. an adapter count of 22 with one header and one footer gives 20 posts.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private String text(int row, int id) {
		// A fresh row view is built at the header offset for each call, so this does not depend on
		// which rows are on screen.
		View view = list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list).findViewById(id);
		return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
	}

	@Test
	public void theBlogChannelListsThePortalsPostsPageByPageAndOpensOne() throws Exception {
		SlideMenuActivity main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// The menu must hold all 19 channels before item 9, the blog channel, is tapped.
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 9, 9);
		Host.waitFor(() -> main.findViewById(R.id.micro_listview) != null);
		list = (SingleLayoutListView) main.findViewById(R.id.micro_listview);
		// The first page brings 20 posts.
		Host.waitFor(() -> rows() == 20);
		assertEquals("微博", ((TextView) main.findViewById(R.id.top_title_txt)).getText().toString());
		assertEquals("春季植树活动本周六在城东湿地举行，欢迎市民报名参加。", text(0, R.id.blog_text));
		assertEquals("微门户", text(0, R.id.blog_name));
		assertTrue(text(0, R.id.blog_time).endsWith("来自:微门户"));
		assertEquals("地铁2号线东延段今天开工，沿线设站七座。", text(1, R.id.blog_retweet));
		assertEquals(null, text(0, R.id.blog_retweet));

		// The last position is the footer; clicking it loads the next page, which brings two more
		// posts, after which no footer remains.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		Host.waitFor(() -> rows() == 22);
		assertEquals("微门户微博开通啦，欢迎关注！", text(21, R.id.blog_text));
		assertEquals(0, list.getFooterViewsCount());

		// One header plus row 1 is the second post, whose id is 5021.
		list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals("5021", intent.getStringExtra("blogId"));
		BlogDetailActivity detail = Robolectric.buildActivity(BlogDetailActivity.class, intent).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.blog_webview);
		Host.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("关注民生工程") && html.contains("沿线设站七座") && html.contains("pics/blog2.png"));
		assertTrue(shadowOf(web).getJavascriptInterface("methods") != null);

		detail.findViewById(R.id.blog_more).performClick();   // 字号菜单：选大号字
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView sizes = listIn(menu.getWindow().getDecorView());
		sizes.performItemClick(null, 0, 0);
		menu.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The large size sets the WebView's text zoom to 120.
		assertEquals(120, web.getSettings().getTextZoom());

		detail.findViewById(R.id.blog_comment).performClick();
		Intent comments = shadowOf(detail).getNextStartedActivity();
		assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("5021", comments.getStringExtra("infoid"));
	}

	/**
	 * Depth-first search in child order for the first ListView; null when the tree holds none.
	 */
	private static ListView listIn(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = listIn(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void theCachedPostsShowFirstAndStayWhenThePortalAnswersWithAMessage() throws Exception {
		SlideMenuActivity main = Host.startApp();
		ArrayList<BlogEntity> cached = new ArrayList<BlogEntity>();
		for (int i = 0; i < 3; i++) {
			BlogEntity blog = new BlogEntity();
			blog.setWeiboid("90" + i);
			blog.setWeiboresid("999");
			blog.setWeibosubtext("缓存的微博" + i);
			// Times fall by a second per post, so post 0 is newest and is expected in the first
			// row.
			blog.setWeibotime(1767226000000L - i * 1000);
			cached.add(blog);
		}
		// The posts are saved for resource 999 in jmportal.db version 3, the database the fragment
		// reads.
		DbUtils.create(main, "jmportal.db", 3, null).saveAll(cached);
		BlogListFragment fragment = new BlogListFragment();
		Bundle arguments = new Bundle();
		arguments.putString("resourceid", "999");
		fragment.setArguments(arguments);
		main.switchContent(fragment);
		// The portal answers for resource 999 with a message, shown as a toast; the cached rows
		// stay and the no-data view remains hidden.
		Host.waitFor(() -> "没有这个微博".equals(ShadowToast.getTextOfLatestToast()));
		list = (SingleLayoutListView) main.findViewById(R.id.micro_listview);
		assertEquals(3, rows());
		assertEquals("缓存的微博0", text(0, R.id.blog_text));
		assertEquals(View.GONE, main.findViewById(R.id.microblog_nodata).getVisibility());
	}
}
