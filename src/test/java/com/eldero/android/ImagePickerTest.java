/*
 * Seeds DeviceMedia with ten pictures, seven in a Camera folder and three in Screenshots. It then
 * reaches MultImageSelectActivity through channel 10's report screen and ReportTest.choose. The
 * test checks the camera cell, the nine-picture cap, the folder popup and the order of paths
 * handed back to the report. The grid field is set once the picker exists and is read by tap.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.chooseImage.MultImageSelectActivity;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.interaction.report.activity.ReportSendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** The multi-image picker, opened from the report's album choice: the device's pictures, at most nine, by folder, the chosen paths back. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
	/**
	 * Stays null until the test has built the picker.
	 */
	private GridView grid;

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	/**
	 * Unlike the other test classes, this one stops the portal after each test, so the next
	 * startPortal builds a new server.
	 */
	@After
	public void stop() {
		Host.stopPortal();
	}

	/** taps a cell of the grid */
	private void tap(int cell) {
		// Passes a freshly built cell view and uses the cell number as both position and id.
		grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
	}

	@Test
	public void theAlbumShowsTheDevicesPicturesTakesAtMostNineAndGivesTheirPaths() throws Exception {
		DeviceMedia media = DeviceMedia.install();
		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		for (int i = 0; i < 10; i++) {
			ContentValues image = new ContentValues();
			// Pictures p0 to p6 go under Camera and p7 to p9 under Screenshots, each written as a
			// real file through ReportTest.file.
			image.put(MediaStore.Images.Media.DATA, ReportTest.file(new File(dir, i < 7 ? "Camera" : "Screenshots"), "p" + i + ".jpg", "图" + i).getPath());
			image.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
			// DATE_ADDED rises with i, matching DeviceMedia's newest-first order, so p9 is the
			// first picture cell.
			image.put(MediaStore.Images.Media.DATE_ADDED, 1767226000L + i);
			media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
		}
		SlideMenuActivity main = Host.startApp();
		ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		// In MainFrameTest's mapping, position 10 is the ReportFragment channel.
		channels.performItemClick(null, 10, 10);
		Host.waitFor(() -> main.findViewById(R.id.wantask) != null);
		main.findViewById(R.id.wantask).performClick();
		ReportSendActivity send = Robolectric.buildActivity(ReportSendActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		Intent album = ReportTest.choose(send, R.id.revelation_up_img, R.id.album);
		MultImageSelectActivity picker = Robolectric.buildActivity(MultImageSelectActivity.class, album).setup().get();
		grid = (GridView) picker.findViewById(R.id.grid);
		// Eleven cells: the camera cell plus the ten pictures.
		Host.waitFor(() -> grid.getAdapter().getCount() == 11);

		tap(0);   // 拍照格：没有相机
		assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());
		// Cells 1 to 9 (p9 down to p1) are taken; cell 10 (p0) is refused with the nine-picture
		// toast.
		for (int i = 1; i <= 10; i++) {
			tap(i);
		}
		TextView commit = (TextView) picker.findViewById(R.id.commit);
		assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("完成(9/9)", commit.getText().toString());
		// Deselecting p9 frees a slot that p0 then fills, so the count stays 9/9.
		tap(1);
		tap(10);
		assertEquals("完成(9/9)", commit.getText().toString());

		picker.findViewById(R.id.category_btn).performClick();
		ListView folders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Three entries, one more than the two folders; position 2 is Camera.
		assertEquals(3, folders.getAdapter().getCount());
		assertEquals("Camera", ((TextView) folders.getAdapter().getView(2, null, folders).findViewById(R.id.name)).getText().toString());
		// "7张" counts Camera's pictures, p0 to p6.
		assertEquals("7张", ((TextView) folders.getAdapter().getView(2, null, folders).findViewById(R.id.size)).getText().toString());
		folders.performItemClick(null, 2, 2);
		Host.waitFor(() -> grid.getAdapter().getCount() == 7);
		assertEquals("Camera", ((TextView) picker.findViewById(R.id.category_btn)).getText().toString());
		// The Camera view has no camera cell; its first cell is p6, which is selected, so its mask
		// shows.
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.mask).getVisibility());

		commit.performClick();
		Intent result = shadowOf(picker).getResultIntent();
		ArrayList<String> paths = result.getStringArrayListExtra("select_result");
		assertEquals(9, paths.size());
		// Paths come back in selection order: p8 was chosen first once p9 was dropped, and p0
		// last.
		assertEquals(new File(dir, "Screenshots/p8.jpg").getPath(), paths.get(0));
		assertEquals(new File(dir, "Camera/p0.jpg").getPath(), paths.get(8));
		shadowOf(send).receiveResult(album, Activity.RESULT_OK, result);
		// Feeding the result to the report screen makes its image area visible.
		assertEquals(View.VISIBLE, send.findViewById(R.id.img).getVisibility());
	}
}
