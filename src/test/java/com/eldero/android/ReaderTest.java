/*
 * Covers the e-book shelf against the portal. shelf opens it from the app's left menu and waits
 * for the expected book count, detail taps a book and builds ReaderDetailActivity from the started
 * intent, and downloaded reads a book's stored downloaded flag through ReaderResDao. Downloads
 * land under ApiCallback.readerDir as book_source plus the book id plus .pdf, and the flag is
 * stored under the book id with _1 appended. The tests check a successful download and its effect
 * on the shelf, a download while the portal is stopped, opening and deleting a downloaded book,
 * and the shelf's empty layout without the portal.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.independent.reader.control.activity.ReaderDetailActivity;
import com.eldero.android.product.components.independent.reader.dao.ReaderResDao;
import com.eldero.android.product.jni.ApiCallback;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The e-book shelf: the portal's books, a book's detail and download, reading and deleting a downloaded book. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** the shelf channel from the app's start, once the portal's books are on it */
	private static GridView shelf(SlideMenuActivity main, int books) throws Exception {
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		// The menu is only clicked once all 19 entries are in, so that position 14 is the shelf
		// channel.
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 14, 14);
		// The grid does not exist until the channel is shown, so the check guards against null
		// before counting books.
		Host.waitFor(() -> main.findViewById(R.id.resourceShelf) != null
				&& ((GridView) main.findViewById(R.id.resourceShelf)).getAdapter().getCount() == books);
		return (GridView) main.findViewById(R.id.resourceShelf);
	}

	private static ReaderDetailActivity detail(SlideMenuActivity main, GridView grid, int position) throws Exception {
		grid.performItemClick(null, position, position);
		Intent intent = shadowOf(main).getNextStartedActivity();
		final ReaderDetailActivity detail = Robolectric.buildActivity(ReaderDetailActivity.class, intent).setup().get();
		// Returned only once the download button is visible, which the tests take as the detail
		// having loaded.
		Host.waitFor(() -> detail.findViewById(R.id.reader_detail_download).getVisibility() == View.VISIBLE);
		return detail;
	}

	private static String downloaded(String bookId) {
		// Entities are keyed by book id plus _1; the tests expect the flag to be 1 after a
		// download and 0 otherwise.
		return new ReaderResDao(RuntimeEnvironment.getApplication()).readEntity(bookId + "_1").getDownloaded();
	}

	@Test
	public void aBookFromTheShelfDownloadsAndTheShelfShowsIt() throws Exception {
		SlideMenuActivity main = Host.startApp();
		GridView grid = shelf(main, 2);
		assertEquals("江城旧事", ((TextView) grid.getChildAt(0).findViewById(R.id.reader_name)).getText().toString());
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imageView3).getVisibility());

		final ReaderDetailActivity detail = detail(main, grid, 0);
		assertEquals("作者：李明", ((TextView) detail.findViewById(R.id.reader_detail_author)).getText().toString());
		detail.findViewById(R.id.reader_detail_download).performClick();
		final TextView progress = (TextView) detail.findViewById(R.id.reader_detail_downpro);
		// The progress label turns into the read label when the download ends; a second tap on the
		// same button then starts a PDF viewer intent.
		Host.waitFor(() -> "阅读".equals(progress.getText().toString()));
		assertTrue(new File(ApiCallback.readerDir + "book_sourceb1.pdf").length() > 0);
		assertEquals("1", downloaded("b1"));
		detail.findViewById(R.id.reader_detail_download).performClick();
		assertEquals("application/pdf", shadowOf(detail).getNextStartedActivity().getType());

		detail.findViewById(R.id.top_back_btn).performClick();
		// Back finishes with result code 1; the result is handed to main explicitly with
		// receiveResult, after which the shelf item shows imageView2 and hides its progress ring.
		assertEquals(1, shadowOf(detail).getResultCode());
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 1, shadowOf(detail).getResultIntent());
		Host.waitFor(() -> grid.getChildAt(0).findViewById(R.id.imageView2).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.roundProgressBar).getVisibility());
	}

	@Test
	public void aFailedDownloadLeavesTheBookNotDownloaded() throws Exception {
		SlideMenuActivity main = Host.startApp();
		ReaderDetailActivity detail = detail(main, shelf(main, 2), 1);
		// Stopping the portal after the detail loaded makes only the download fail: the flag stays
		// 0, no file is left and the button remains.
		Host.stopPortal();
		detail.findViewById(R.id.reader_detail_download).performClick();
		Host.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.bad_net).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", downloaded("b2"));
		assertFalse(new File(ApiCallback.readerDir + "book_sourceb2.pdf").exists());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.reader_detail_download).getVisibility());
	}

	@Test
	public void aDownloadedBookOpensAndDeleteRemovesTheFileAndTheState() throws Exception {
		SlideMenuActivity main = Host.startApp();
		GridView grid = shelf(main, 2);
		File pdf = new File(ApiCallback.readerDir + "book_sourceb2.pdf");
		// Fakes a finished download: an empty file at the expected path and the flag set to 1 in
		// the database.
		pdf.getParentFile().mkdirs();
		assertTrue(pdf.createNewFile());
		ReaderResDao dao = new ReaderResDao(main);
		com.eldero.android.product.components.independent.reader.model.entity.ReaderShelfEntity book = dao.readEntity("b2_1");
		book.setDownloaded("1");
		dao.updateResource(book);
		// 书架从数据库和服务器的列表重新载入，保留已下载的状态
		grid = shelf(Host.startApp(), 2);
		// 长按进入编辑状态，点标题栏完成
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		// A long press shows editLayout; tapping it brings back normalLayout, ending edit mode
		// before the item taps below.
		assertEquals(View.VISIBLE, grid.getRootView().findViewById(R.id.editLayout).getVisibility());
		grid.getRootView().findViewById(R.id.editLayout).performClick();
		assertEquals(View.VISIBLE, grid.getRootView().findViewById(R.id.normalLayout).getVisibility());

		// Tapping a downloaded book shows a dialog; reader_open starts a view intent for the file,
		// and reader_delete removes the file and resets the flag to 0.
		grid.performItemClick(null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.reader_open).performClick();
		// This intent is started through the application, not the activity, so it is read from the
		// application's shadow.
		Intent open = shadowOf(main.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(pdf.getPath(), open.getData().getPath());
		assertEquals("application/pdf", open.getType());

		grid.performItemClick(null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.reader_delete).performClick();
		assertFalse(pdf.exists());
		assertEquals("0", downloaded("b2"));
	}

	@Test
	public void theWoodenShelfLaysOutEmptyWhenThePortalIsAway() throws Exception {
		SlideMenuActivity main = Host.startApp();
		ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		// The portal is stopped after the menu loaded but before the shelf opens; a positive width
		// shows the grid has been laid out, and it holds no books.
		Host.stopPortal();
		channels.performItemClick(null, 14, 14);
		Host.waitFor(() -> main.findViewById(R.id.resourceShelf) != null && main.findViewById(R.id.resourceShelf).getWidth() > 0);
		assertEquals(0, ((GridView) main.findViewById(R.id.resourceShelf)).getAdapter().getCount());
	}
}
