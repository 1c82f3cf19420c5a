/*
 * Support-library fragment whose onCreateView is declared native. The Java part holds only a
 * rootView field and a no-argument constructor.
 */
package com.eldero.android.product.components.independent.sale.control.activity;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

public class SaleFragment extends Fragment {

	private View rootView;

	// Registers the native method bodies of this class
	static {
		fixHelper.fixfunc(new int[]{4334, 4335});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them after a
	 * state restore.
	 */
	public SaleFragment() {
	}

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

}
