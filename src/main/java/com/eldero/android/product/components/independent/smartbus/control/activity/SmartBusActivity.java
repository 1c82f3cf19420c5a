/*
 * Hosts the bus home screen: it stores itself as the shared app context, inflates the bus layout
 * and places the main fragment in its frame container.
 */
package com.eldero.android.product.components.independent.smartbus.control.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eldero.android.R;
import com.eldero.android.platform.BaseActivity;
import com.eldero.android.product.components.independent.smartbus.control.fragment.BusMainFragment;

/**
 * 查公车首页activity
 */
public class SmartBusActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is a static field, so any code that reads it gets this activity until something
		// assigns it again.
		BaseActivity.appContext = this;
		setContentView(R.layout.bus_main);
		// Runs only on a fresh start, because after recreation the fragment manager restores the
		// fragment it already holds, and adding another would stack a second copy.
		if (savedInstanceState == null) {
			BusMainFragment fragment = new BusMainFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.main_fram, fragment)
					.commit();
		}
	}

}
