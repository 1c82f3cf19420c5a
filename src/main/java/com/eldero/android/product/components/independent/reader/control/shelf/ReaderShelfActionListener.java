/*
 * Leaves the shelf's edit mode on any click. The fragment attaches it to the edit layout in
 * initListeners.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.view.View;

class ReaderShelfActionListener implements View.OnClickListener {
    ReaderShelfFragment fragment;
    
    ReaderShelfActionListener(ReaderShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.exitEditMode();
    }
}
