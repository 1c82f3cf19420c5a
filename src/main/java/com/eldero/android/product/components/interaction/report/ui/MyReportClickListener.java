/*
 * Opens ReportMyListActivity from the fragment's host activity when the history entry is tapped,
 * passing no extras.
 */
package com.eldero.android.product.components.interaction.report.ui;

import android.content.Intent;
import android.view.View;

import com.eldero.android.product.components.interaction.report.activity.ReportMyListActivity;

/**
 * 历史点击事件
 */
class MyReportClickListener implements View.OnClickListener {
    final ReportFragment owner;

    MyReportClickListener(ReportFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(owner.getActivity(), ReportMyListActivity.class);
        owner.startActivity(intent);
    }
}
