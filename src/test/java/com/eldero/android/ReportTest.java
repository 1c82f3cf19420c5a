package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;
import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;
import com.eldero.android.product.components.interaction.report.activity.ReportDetailActivity;
import com.eldero.android.product.components.interaction.report.data.ReportDetail;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The report ("爆料") channel: the list with its pages, the menus, sending, my reports and a report's detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	private SlideMenuActivity main;
	private SingleLayoutListView list;

	@Before
	public void portal() throws Exception {
		Host.startPortal();
	}

	@AfterClass
	public static void stop() {
		Host.stopPortal();
	}

	/** the app started and the report channel chosen in the left menu */
	private void openChannel(int rows) throws Exception {
		main = Host.startApp();
		final ListView channels = (ListView) main.findViewById(R.id.index_listview);
		Host.waitFor(() -> channels.getAdapter().getCount() == 19);
		channels.performItemClick(null, 10, 10);
		Host.waitFor(() -> main.findViewById(R.id.revelation_infolist) != null);
		list = (SingleLayoutListView) main.findViewById(R.id.revelation_infolist);
		Host.waitFor(() -> rows() == rows);
	}

	private int rows() {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private String text(int row, int id) {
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

		list.getAdapter().getView(list.getCount() - 1, null, list).performClick(); // 加载更多：第10条之后
		Host.waitFor(() -> rows() == 12);
		assertEquals("菜市场门口占道经营", text(10, R.id.item_content));
		assertEquals("东门桥下水管破裂", text(11, R.id.item_content));
		assertEquals(0, list.getFooterViewsCount());

		main.findViewById(R.id.top_btn_rl).performClick();
		assertTrue(main.slidingMenu.isSecondaryMenuShowing());
		main.findViewById(R.id.top_back_rl).performClick();
		assertTrue(main.slidingMenu.isMenuShowing());

		list.performItemClick(null, list.getHeaderViewsCount() + 2, 0);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("310", ((ReportDetail) detail.getSerializableExtra("listEntity")).getId());
	}
}
