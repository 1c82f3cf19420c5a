/*
 * Forwards any click on the view it is attached to to the activity's returnToShelf, and holds
 * nothing but that activity reference.
 */
package com.eldero.android.product.components.independent.reader.control.activity;

import android.view.View;

class ReaderDetailCloseListener implements View.OnClickListener {
    final ReaderDetailActivity activity;
    
    ReaderDetailCloseListener(ReaderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnToShelf();
    }
}
