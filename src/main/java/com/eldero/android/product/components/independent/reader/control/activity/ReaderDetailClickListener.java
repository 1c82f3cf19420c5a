package com.eldero.android.product.components.independent.reader.control.activity;

import android.view.View;

class ReaderDetailClickListener implements View.OnClickListener {
    ReaderDetailActivity activity;
    
    ReaderDetailClickListener(ReaderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.toggleDownload();
    }
}
