/*
 * Checks SingleLayoutListView and PushRefreshListView on their own inside a bare Activity, with
 * adapters of numbered rows built by rows. drag feeds a finger's down, ten moves and up to a view,
 * then idles the main looper so work posted during the gesture runs before the assertions. The
 * listeners only increment refreshes and loads, so each assertion counts how often a gesture fired
 * a callback. shows searches the view tree for a TextView whose text starts with a given label.
 */
package com.eldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldero.android.platform.widget.pullToRefresh.PushRefreshListView;
import com.eldero.android.platform.widget.pullToRefresh.SingleLayoutListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-to-refresh widgets every list screen rests on, driven by touch in a plain activity. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {
	/**
	 * Built anew for each test, since JUnit creates a new instance per test method; the counters
	 * start at zero with it.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private int refreshes, loads;

	private ArrayAdapter<Integer> rows(int count) {
		ArrayAdapter<Integer> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
		for (int i = 0; i < count; i++) {
			adapter.add(i);
		}
		return adapter;
	}

	/** A finger from fromY to toY in slow steps, then lifted. */
	private void drag(View view, int fromY, int toY) {
		// All events share the down time t; moves come 100 ms apart and the up comes 100 ms after
		// the last move.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			// Linear steps with integer division: for 10 to 500, step i lands at 10 + 490 * i /
			// 10, so 59, 108 and so on up to 500.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 50, toY, 0));
		// Runs what the widgets posted during the gesture before the caller checks visibility,
		// labels or counters.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean shows(View view, String text) {
		// startsWith lets a label with trailing text match, such as a time written after it.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
			return true;
		}
		// Depth-first search; the loop condition also ends at once for a view that is not a
		// ViewGroup.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void pullToRefreshCallsItsListenerAndEndsOnCompletion() {
		SingleLayoutListView list = new SingleLayoutListView(activity);
		list.setAdapter(rows(3));
		list.setOnRefreshListener(() -> refreshes++);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		View progress = list.findViewById(R.id.head_progressBar);

		drag(list, 10, 40);                  // too short a pull: nothing
		assertEquals(0, refreshes);
		drag(list, 10, 500);                 // past the threshold and released
		assertEquals(1, refreshes);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertTrue(shows(list, "正在刷新"));
		drag(list, 10, 500);                 // no second refresh while refreshing
		assertEquals(1, refreshes);

		list.onRefreshComplete();
		assertEquals(View.GONE, progress.getVisibility());
		assertTrue(list.getLabel().startsWith("最近更新："));
		// Once refreshing completes, the header is tucked away by a negative top padding on the
		// progress bar's parent.
		assertTrue(((View) progress.getParent()).getPaddingTop() < 0);
		list.onRefreshWait();                // the caller loads by itself: header only
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(1, refreshes);
	}

	@Test
	public void loadMoreAtTheEndCallsItsListenerOnceUntilComplete() {
		SingleLayoutListView list = new SingleLayoutListView(activity);
		list.setAdapter(rows(40));
		list.setOnLoadListener(() -> loads++);
		activity.setContentView(list);
		// Selecting past the last row scrolls to the end, where an upward drag starts loading.
		list.setSelection(40);
		shadowOf(Looper.getMainLooper()).idle();

		drag(list, 300, 200);                // at the end: auto load more
		assertEquals(1, loads);
		assertTrue(shows(list, "正在加载"));
		drag(list, 300, 200);
		assertEquals(1, loads);
		list.onLoadMoreComplete();
		assertTrue(shows(list, "更多"));

		list.setLoadFailed(true);            // failed: no auto load, a tap retries
		assertTrue(shows(list, "加载失败"));
		drag(list, 300, 200);
		assertEquals(1, loads);
		// The last child is the footer; tapping it retries the load after a failure.
		list.getChildAt(list.getChildCount() - 1).performClick();
		assertEquals(2, loads);

		list.onLoadMoreComplete();
		// Turning load-more off removes the footer entirely.
		list.setCanLoadMore(false);
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void pushRefreshListPullsToRefreshAndReportsScrolling() {
		PushRefreshListView list = new PushRefreshListView(activity);
		int[] scrolled = new int[1];
		list.setAdapter(rows(3));
		list.setonRefreshListener(() -> refreshes++);
		list.setTouchListener((first, visible, total) -> scrolled[0] = total);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		View progress = list.findViewById(R.id.head_progressBar);

		drag(list, 10, 500);
		assertEquals(1, refreshes);
		assertEquals(View.VISIBLE, progress.getVisibility());
		assertEquals(4, scrolled[0]);        // header and three rows
		list.onRefreshComplete();
		assertEquals(View.GONE, progress.getVisibility());
	}
}
