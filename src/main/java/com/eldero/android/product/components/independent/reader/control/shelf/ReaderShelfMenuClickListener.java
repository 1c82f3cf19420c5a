/*
 * Toggles the sliding menu when the shelf title is tapped, but only when the host activity is a
 * SlideMenuActivity. With any other host, or a null activity, the click does nothing.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.view.View;

import com.eldero.android.product.components.base.indexFrame.slidingMenu.SlideMenuActivity;

class ReaderShelfMenuClickListener implements View.OnClickListener {
	final ReaderShelfFragment fragment;
    
	ReaderShelfMenuClickListener(ReaderShelfFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onClick(View v) {
        if(fragment.getActivity() instanceof SlideMenuActivity) {
            ((SlideMenuActivity) fragment.getActivity()).toggleMenu();
        }
    }
}
