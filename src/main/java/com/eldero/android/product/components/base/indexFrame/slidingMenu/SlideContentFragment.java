/*
 * Supplies the default main content of the sliding menu screen by inflating the slide_content
 * layout once and handing back that same view on later calls.
 */
package com.eldero.android.product.components.base.indexFrame.slidingMenu;

import a.does.not.Exists2;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.eldero.android.R;

public class SlideContentFragment extends Fragment{
	
	static{
		// binds the native method bodies of this class
		fixHelper.fixfunc(new int[]{2930, 2931});
		if (Build.VERSION.SDK_INT <= 0) {
			Exists2.class.toString();
		}
	}
	private View rootView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is kept in rootView, so a later onCreateView on this instance returns it
		// instead of inflating again; passing false leaves attaching it to the fragment manager.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.slide_content, container, false);
		}
		return rootView;
	}
}
