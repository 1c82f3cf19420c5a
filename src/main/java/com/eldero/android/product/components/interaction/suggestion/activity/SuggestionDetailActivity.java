package com.eldero.android.product.components.interaction.suggestion.activity;

import a.does.not.Exists2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;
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
	private int pageIndex; 
	private ViewPager.OnPageChangeListener pageChangeListener;
	private ArrayList<SuggestionRecord> suggestions;

	static {
		fixHelper.fixfunc(new int[]{2280, 2281, 2282, 2283, 2284, 2285});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	@Override  
protected native void onCreate(Bundle savedInstanceState);

 
	private native	void b(); 

 
	private native	void c();

 
	public native	void a();


 
	@Override
	public native void onClick(View v);
 
}
