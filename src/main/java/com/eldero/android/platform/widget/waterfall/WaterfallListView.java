/*
 * Lays out adapter items in two columns inside a ScrollView, putting each item in whichever column
 * is shorter so far, and redoes the whole layout whenever the adapter reports a change. A downward
 * drag released at the top shows a header and calls the refresh listener. Scrolling down to the
 * bottom shows a footer and calls the load-more listener. Each stays busy until the caller ends it
 * with onRefreshComplete or onLoadMoreComplete, so neither fires again in the meantime.
 */
package com.eldero.android.platform.widget.waterfall;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.eldero.android.R;

/**
 * 瀑布流列表：适配器的子项依次放进当前最矮的一列；
 * 在顶部下拉后松手触发刷新，滚动到底部触发加载更多
 */
public class WaterfallListView extends PLA_AdapterView<ListAdapter> {
	private static final int COLUMN_COUNT = 2;
	private final LinearLayout columnsLayout;
	private final TextView headerView, footerView;
	private final int pullDistance;
	private ListAdapter adapter;
	private OnRefreshListener onRefreshListener;
	private OnLoadMoreListener onLoadMoreListener;
	private boolean refreshing, loadingMore;
	private float downY;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			layoutItems();
		}

		@Override
		public void onInvalidated() {
			layoutItems();
		}
	};

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public WaterfallListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Drag length that counts as a pull: 60 dp, which is 120 px at density 2.0.
		pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		headerView = createTipView(R.string.waterfall_refreshing);
		footerView = createTipView(R.string.waterfall_loading);
		columnsLayout = new LinearLayout(context);
		for (int i = 0; i < COLUMN_COUNT; i++) {
			LinearLayout column = new LinearLayout(context);
			column.setOrientation(LinearLayout.VERTICAL);
			columnsLayout.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		content.addView(headerView);
		content.addView(columnsLayout);
		content.addView(footerView);
		// The scroll view's only child; onScrollChanged reads its height as the full content
		// height.
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private TextView createTipView(int textRes) {
		TextView tip = new TextView(getContext());
		tip.setText(textRes);
		tip.setGravity(Gravity.CENTER);
		tip.setPadding(0, pullDistance / 4, 0, pullDistance / 4);
		tip.setVisibility(GONE);
		return tip;
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			// Removes the old adapter's observer first, so changes in that adapter no longer
			// rebuild this list.
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		layoutItems();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		onLoadMoreListener = listener;
	}

	/** 刷新结束，隐藏刷新提示 */
	public void onRefreshComplete() {
		refreshing = false;
		headerView.setVisibility(GONE);
	}

	/** 加载更多结束，隐藏加载提示 */
	public void onLoadMoreComplete() {
		loadingMore = false;
		footerView.setVisibility(GONE);
	}

	/** 按适配器重新排列各列：每项放进当前最矮的列 */
	private void layoutItems() {
		// Column heights restart at zero on every pass, because all items are removed and placed
		// again.
		int[] heights = new int[COLUMN_COUNT];
		for (int i = 0; i < COLUMN_COUNT; i++) {
			((LinearLayout) columnsLayout.getChildAt(i)).removeAllViews();
		}
		if (adapter == null) {
			return;
		}
		int columnWidth = getWidth() / COLUMN_COUNT;
		// Before the first layout the width is zero, so items are measured with no width limit
		// instead.
		int widthSpec = columnWidth > 0 ? MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		for (int position = 0; position < adapter.getCount(); position++) {
			// Ties go to the lowest index. With heights 300 and 250 the next item goes to column
			// 1; with both at 0 it goes to column 0.
			int shortest = 0;
			for (int i = 1; i < COLUMN_COUNT; i++) {
				if (heights[i] < heights[shortest]) {
					shortest = i;
				}
			}
			LinearLayout column = (LinearLayout) columnsLayout.getChildAt(shortest);
			final View item = adapter.getView(position, null, column);
			final int itemPosition = position;
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(item, itemPosition, adapter.getItemId(itemPosition));
				}
			});
			// Measured before it is added, because choosing a column for the next item needs this
			// item's height.
			item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			heights[shortest] += item.getMeasuredHeight();
			column.addView(item);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP && getScrollY() == 0 && !refreshing
				&& ev.getY() - downY > pullDistance && onRefreshListener != null) {
			refreshing = true;
			headerView.setVisibility(VISIBLE);
			onRefreshListener.onRefresh();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Fires only when scrolling down and the visible bottom reaches the content end. For
		// example, offset 1200 plus height 800 against content 2000 triggers.
		if (t > oldt && !loadingMore && onLoadMoreListener != null
				&& t + getHeight() >= getChildAt(0).getHeight()) {
			loadingMore = true;
			footerView.setVisibility(VISIBLE);
			onLoadMoreListener.onLoadMore();
		}
	}
}
