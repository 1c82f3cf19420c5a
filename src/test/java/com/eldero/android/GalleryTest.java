/*
 * Opens gallery item 1033 through ArticleTest.open and walks its screen. The page counter and
 * caption follow the ViewPager, a single tap hides the top and bottom bars, and save writes the
 * current picture to the path named in the toast. Share goes out through a chooser, and favourite
 * and comments open from the bottom bar. Back finishes with result code 33 and the favourite
 * state.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.product.components.WrapFragmentActivity;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;
import com.eldero.android.product.components.interaction.comment.activity.CommentListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The gallery (WrapFragmentActivity type 13): pictures with their text, full screen, save, share, favourite, comments. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/**
	 * Gives "" instead of failing while the view is absent, so waitFor conditions can poll before
	 * the gallery UI exists.
	 */
	private static String text(WrapFragmentActivity activity, int id) {
		// 图集的界面在门户答复信息后才加上
		TextView text = (TextView) activity.findViewById(id);
		return text == null ? "" : text.getText().toString();
	}

	@Test
	public void thePicturesSwipeWithTheirTextAndTheBarsWork() throws Exception {
		final WrapFragmentActivity gallery = ArticleTest.open("1033");
		// The counter reads page index plus one over three pictures, so the first page shows
		// "1/3".
		Host.waitFor(() -> text(gallery, R.id.gallery_pagenum).equals("1/3"));
		assertEquals("银杏大道：大道两旁的银杏树已经金黄。", text(gallery, R.id.gallery_text));
		Host.waitFor(() -> text(gallery, R.id.gallery_comment_txt).equals("0"));

		final ViewPager pager = (ViewPager) gallery.findViewById(R.id.gallery_viewpager);
		// With smooth scrolling off, the page changes without an animation.
		pager.setCurrentItem(1, false);
		Host.waitFor(() -> text(gallery, R.id.gallery_pagenum).equals("2/3"));
		assertEquals("落叶：落叶铺满人行道。", text(gallery, R.id.gallery_text));

		// 单击图片：全屏，再单击恢复
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point 50 ms apart make a single tap rather than a swipe.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		Host.waitFor(() -> gallery.findViewById(R.id.gallery_top).getVisibility() == View.GONE);
		assertEquals(View.GONE, gallery.findViewById(R.id.gallery_bottom).getVisibility());

		// 保存当前图片到文件
		gallery.findViewById(R.id.gallery_save).performClick();
		Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
		// The text after the prefix is the saved path, and it must exist on disk.
		assertTrue(new File(ShadowToast.getTextOfLatestToast().substring("图片已保存到".length())).exists());

		gallery.findViewById(R.id.gallery_share).performClick();
		Host.waitFor(() -> shadowOf(gallery).peekNextStartedActivity() != null);
		// Share starts a chooser whose EXTRA_INTENT carries the real send intent and its stream
		// URI.
		Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("1033_1.png"));

		gallery.findViewById(R.id.gallery_favorite).performClick();
		// The favourite label changes on the click itself, so no wait is needed.
		assertEquals("已收藏", text(gallery, R.id.gallery_favorite_txt));
		gallery.findViewById(R.id.gallery_comment).performClick();
		Intent comments = shadowOf(gallery).getNextStartedActivity();
		assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("1033", comments.getStringExtra("infoid"));

		// 返回键经 PageCallback.onBack() 关闭图集，带回收藏状态
		gallery.onBackPressed();
		assertTrue(gallery.isFinishing());
		// 33 is the result code that FavoritesTest feeds back to the favourites list.
		assertEquals(33, shadowOf(gallery).getResultCode());
		assertTrue(((InfoListEntity) shadowOf(gallery).getResultIntent().getSerializableExtra("listEntity")).isCollection());
	}
}
