package com.unionpay.mobile.android.nocard.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Stand-in for the UnionPay payment plug-in (not served): a row of choices on a page (the card page's card types).
 * The first two choices, the others by name, again (the chosen one) and cancel (none) each have their listener; a
 * choice is marked and handed to the page as its tab.
 */
public class SelectionView extends LinearLayout {
	public interface OnSelectedListener {
		void onSelected(int index);
	}

	private final BaseNoCardView page;
	private final String[] names;
	private final OnSelectedListener marker = new IndexSelectListener(this);
	private final OnSelectedListener pager = new PageSelectListener(this);
	private int selected = -1;

	public SelectionView(BaseNoCardView page, String[] names) {
		super(page.getContext());
		this.page = page;
		this.names = names;
		for (int i = 0; i < names.length; i++) {
			add(names[i], i == 0 ? new FirstClickListener(this) : i == 1 ? new SecondClickListener(this) : new NamedClickListener(this, names[i]));
		}
		add("重选", new RetryClickListener(this));
		add("取消", new CancelClickListener(this));
	}

	private void add(String name, View.OnClickListener listener) {
		TextView choice = new TextView(getContext());
		choice.setText(name);
		choice.setPadding(16, 8, 16, 8);
		choice.setOnClickListener(listener);
		addView(choice);
	}

	public void select(int index) {
		marker.onSelected(index);
		pager.onSelected(index);
	}

	public void select(String name) {
		select(Arrays.asList(names).indexOf(name));
	}

	public int getSelected() {
		return selected;
	}

	/** marks the chosen one */
	public void mark(int index) {
		selected = index;
		for (int i = 0; i < names.length; i++) {
			getChildAt(i).setSelected(i == index);
		}
	}

	/** hands the choice to the page */
	public void showTab(int index) {
		page.onTabSelected(index);
	}
}
