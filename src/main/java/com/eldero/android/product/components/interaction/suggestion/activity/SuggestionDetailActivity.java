/*
 * Shows the solicitations handed over by the list screen as swipeable web pages, one per record,
 * starting at the tapped one. onCreate wires the buttons, builds the pager from the "suggestions"
 * and "index" extras, then draws the counter. PageChangeListener writes pageIndex back on each
 * swipe. The side buttons use pageIndex to choose which solicitation to act on.
 */
package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;
import com.eldero.android.R;
import com.eldero.android.product.components.interaction.suggestion.adapter.WebPagerAdapter;
import com.eldero.android.product.components.interaction.suggestion.data.SuggestionRecord;

import java.util.ArrayList;

/**
 * 意见征集详情
 */
@SuppressLint("HandlerLeak")  
public class SuggestionDetailActivity extends Activity implements
		View.OnClickListener {

	private ViewPager viewPager;
	private Button middleButton;
	private Button leftButton;
	private Button rightButton;
	private WebPagerAdapter pagerAdapter;
	/**
	 * Zero-based index of the record on screen. PageChangeListener updates it through
	 * setPageIndexOf, and showPageNumber and onClick read it.
	 */
	private int pageIndex; 
	private ViewPager.OnPageChangeListener pageChangeListener;
	private ArrayList<SuggestionRecord> suggestions;

	static {
		fixHelper.fixfunc(new int[]{2280, 2281, 2282, 2283, 2284, 2285});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	// 供同包的回调类访问私有字段
	static int setPageIndexOf(SuggestionDetailActivity activity, int index) {
		activity.pageIndex = index;
		return index;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggestion_detail);
		initViews();
		initPager();
		// Must come after initPager, which sets the suggestions list and pageIndex that the
		// counter reads.
		showPageNumber();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.suggestion_pager);
		leftButton = (Button) findViewById(R.id.suggestion_ideas_btn);
		middleButton = (Button) findViewById(R.id.suggestion_page_btn);
		rightButton = (Button) findViewById(R.id.suggestion_write_btn);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	// 每条征集一页，从点中的那条开始
	@SuppressWarnings("unchecked")
	private void initPager() {
		suggestions = (ArrayList<SuggestionRecord>) getIntent().getSerializableExtra("suggestions");
		// Defaults to 0 when the extra is missing. It must lie within the passed list, because
		// onClick indexes the list with it.
		pageIndex = getIntent().getIntExtra("index", 0);
		pagerAdapter = new WebPagerAdapter(this, suggestions);
		viewPager.setAdapter(pagerAdapter);
		pageChangeListener = new PageChangeListener(this);
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setCurrentItem(pageIndex);
	}

	// 当前是第几条
	public void showPageNumber() {
		// The counter is one-based: pageIndex 2 with 5 records reads "3/5".
		middleButton.setText((pageIndex + 1) + "/" + suggestions.size());
	}

	// 左：这条征集收到的意见；右：提意见
	@Override
	public void onClick(View v) {
		// Only the left and right buttons have this listener, so any click that is not the left
		// button opens the commit form. Both targets receive the current page's solicitation id.
		Intent intent = new Intent(this, v == leftButton ? SuggestionListActivity.class : SuggestionCommitActivity.class);
		intent.putExtra("solicitationID", suggestions.get(pageIndex).getSolicitationId());
		startActivity(intent);
	}
}
