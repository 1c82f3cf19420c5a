/*
 * Page-change listener for a ClassifyFragment's ViewPager that forwards each selected page to the
 * static pageCallback when one is set. It keeps the first nonzero drag offset in the fragment's
 * scrollOffset. When scrolling settles, it clicks the fragment's back button if no offset was seen
 * while the pager is on page 0 and its child count is not one, then resets the offset.
 */
package com.eldero.android.product.components.independent.smartbus.control.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class TabPageListener implements OnPageChangeListener {
    final ClassifyFragment fragment;

    TabPageListener(ClassifyFragment classifyFragment) {
        this.fragment = classifyFragment;
    }

    @Override
    public void onPageSelected(int position) {
        if (ClassifyFragment.pageCallback != null) {
            ClassifyFragment.pageCallback.onPageChanged(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.fragment.scrollOffset == 0) {
            this.fragment.scrollOffset = Math.max(this.fragment.scrollOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (this.fragment.scrollOffset == 0 && this.fragment.viewPager.getCurrentItem() == 0 && this.fragment.viewPager.getChildCount() != 1) {
                // A drag that never moves the pager leaves scrollOffset at 0. Reaching idle on
                // page 0 in that state therefore triggers the back button.
                this.fragment.backButton.performClick();
            }
            this.fragment.scrollOffset = 0;
        }
    }
}
