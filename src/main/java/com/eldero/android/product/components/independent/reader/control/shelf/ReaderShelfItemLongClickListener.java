/*
 * Enters edit mode on a long press of any shelf item and redraws the grid. It returns false, so
 * the long click is not reported as consumed.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.view.View;
import android.widget.AdapterView;

class ReaderShelfItemLongClickListener implements AdapterView.OnItemLongClickListener {
    ReaderShelfFragment fragment;
    
    ReaderShelfItemLongClickListener(ReaderShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.enterEditMode();
        fragment.adapter.notifyDataSetChanged();
        return false;
    }
}
