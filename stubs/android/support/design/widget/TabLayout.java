package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the support design library's TabLayout (not in support-v4 19.1.0): a row of tabs
 * titled by the pager adapter's page titles; a tab click shows its page, and the page shown
 * marks its tab. Only the members the app calls.
 */
public class TabLayout extends LinearLayout {
	public static final int MODE_SCROLLABLE = 0;
	public static final int MODE_FIXED = 1;
	private int tabMode = MODE_FIXED;
	private ViewPager viewPager;

	public TabLayout(Context context) {
		super(context);
	}

	public TabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTabMode(int mode) {
		tabMode = mode;
	}

	public void setupWithViewPager(ViewPager pager) {
		viewPager = pager;
		removeAllViews();
		setOrientation(HORIZONTAL);
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 24, 24, 24);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			addView(tab, new LayoutParams(tabMode == MODE_FIXED ? 0 : LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, tabMode == MODE_FIXED ? 1 : 0));
		}
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		selectTab(pager.getCurrentItem());
	}

	private void selectTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
			((TextView) getChildAt(i)).setTextColor(i == position ? Color.RED : Color.DKGRAY);
		}
	}
}
