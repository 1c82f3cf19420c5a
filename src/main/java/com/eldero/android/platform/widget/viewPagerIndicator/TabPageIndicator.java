/*
 * Shows a horizontally scrolling row of text tabs for a ViewPager, one tab per adapter page, and
 * keeps the current page's tab selected, bold and centred. Call setViewPager only after the pager
 * has its adapter: it makes this view the pager's page-change listener, builds the tabs and marks
 * the current one. A tap on a tab moves the pager. The pager reports the new page back through
 * onPageSelected. Every page event is then passed on to the listener given in
 * setOnPageChangeListener, if there is one.
 */
package com.eldero.android.platform.widget.viewPagerIndicator;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签指示器：一排可横向滚动的标签，文字取自适配器的页标题，
 * 点击标签切换页面，当前页的标签选中并加粗
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	/**
	 * Holds exactly one TextView per page, in page order, so a child's index is its page index;
	 * selectTab relies on this.
	 */
	private final LinearLayout tabLayout;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	/** 绑定ViewPager并按其适配器生成标签 */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// Replaces any listener already on the pager, so callers must set their own through
		// setOnPageChangeListener instead.
		pager.setOnPageChangeListener(this);
		tabLayout.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			final int index = i;
			CharSequence title = adapter.getPageTitle(i);
			TextView tab = new TextView(getContext());
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// Marks the starting page, because the pager raises no onPageSelected for the page already
		// showing.
		selectTab(pager.getCurrentItem());
	}

	/** 页面变化仍转给调用方的监听器 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
		}
		View selected = tabLayout.getChildAt(position);
		if (selected != null) {
			// Centres the tab: a tab at left 300 and width 100 in a view 400 wide gives 300 - (400
			// - 100) / 2 = 150.
			smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
