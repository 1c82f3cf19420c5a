/*
 * Keeps a carousel row's caption and page dots in step with its ViewPager. When page i is
 * selected, it shows the title of the i-th info in the entry and asks the adapter to redraw the
 * dots with i as current, using the adapter's activity as context. Scroll progress and scroll
 * state changes are ignored.
 */
package com.eldero.android.product.components.base.cardInfoList.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.product.components.base.cardInfoList.model.CardListItem;
import com.eldero.android.product.components.base.infoList.model.InfoListEntity;

class CardPageChangeListener implements ViewPager.OnPageChangeListener {
    final CardInfoAdapter adapter;
    final TextView itemTitle;
    final CardListItem entry;
    final LinearLayout itemDian;


    CardPageChangeListener(CardInfoAdapter cardinfoadapter, TextView textview, CardListItem cardlistitem, LinearLayout linearlayout) {
        super();
        adapter = cardinfoadapter;
        itemTitle = textview;
        entry = cardlistitem;
        itemDian = linearlayout;
    }

    @Override
    public void onPageSelected(int i) {
        itemTitle.setText(((InfoListEntity) entry.getInfoList().get(i)).getInfotitle());
        adapter.showPageDots(i, itemDian, entry.getInfoList().size(), adapter.activity);
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
