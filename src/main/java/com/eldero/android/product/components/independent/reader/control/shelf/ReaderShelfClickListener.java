/*
 * Exits the shelf's edit mode on any click, the same action as the edit-layout listener, and keeps
 * only the fragment reference.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.view.View;

class ReaderShelfClickListener implements View.OnClickListener {
    ReaderShelfFragment fragment;
    
    ReaderShelfClickListener(ReaderShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
		fragment.exitEditMode();
    }
}
